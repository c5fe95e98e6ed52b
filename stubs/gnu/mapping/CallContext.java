// Stand-in for Kawa's gnu.mapping.CallContext: where a frame's matchN stores the arguments it accepts.
package gnu.mapping;

public class CallContext {
  public Object value1, value2, value3, value4;
  /** The procedure that matched. */
  public Object proc;
  /** How many of value1..value4 the match filled. */
  public int pc;
}
