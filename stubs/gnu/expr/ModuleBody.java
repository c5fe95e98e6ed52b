// Stand-in for Kawa's gnu.expr.ModuleBody: only what Admin$frame calls. A compiled module's frame
// overrides the matchN/applyN of the arities it takes; these defaults answer for the rest.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /** Any nonzero code outside -786431..-786428 means the procedure takes no such number of arguments. */
  static final int NO_MATCH = -1;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw unknown(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw unknown(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw unknown(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(proc);
  }

  private static RuntimeException unknown(ModuleMethod proc) {
    return new UnsupportedOperationException("no body for selector " + proc.selector + " (" + proc.name + ")");
  }
}
