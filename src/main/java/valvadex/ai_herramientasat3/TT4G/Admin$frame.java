/*
 * Routes calls made from the Kawa/Scheme side of an App Inventor form into Java, with each
 * ModuleMethod identified by its integer selector. For each arity, a matchN method checks the
 * argument types for a selector, stores the arguments, the method and the argument count in the
 * CallContext and returns 0, or returns a negative code when a typed argument is wrong. The applyN
 * method of the same arity then switches on the same selector, casts the arguments and calls
 * either a method on the Admin instance held in $main or a static Admin lambda. Any selector a
 * switch does not list is handed to the ModuleBody superclass. Each matchN and applyN pair should
 * list the same selectors, since a selector accepted by match but missing from apply falls through
 * to the superclass. Void results come back as Values.empty and boolean results as Boolean.TRUE or
 * Boolean.FALSE.
 */
package valvadex.ai_herramientasat3.TT4G;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The only state is $main, and one instance serves every selector below. Adding a procedure means
 * adding its selector to both the matchN and the applyN of the same arity.
 */
public class Admin$frame extends ModuleBody
{
  /**
   * This is the Admin instance that every delegating selector calls through. It must be assigned
   * before any such selector is applied, because a null here raises NullPointerException at the
   * first this.$main call. Selectors that reach only static Admin lambdas do not read it.
   */
  Admin $main;

  /**
   * Prepares one-argument calls. Selectors 5, 7, 2 and 14 check the argument's type first.
   * Selectors 1, 3, 12 and 13 accept any object, including null, and leave any checking to the
   * called Admin method. A null argument fails every instanceof test, so the typed selectors
   * reject it. Setting pc to 1 records that one argument sits in value1.
   */
  @Override
public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 5 also appears in match2. The one-argument form looks up a symbol alone,
            // and the two-argument form sends a second value along to the same Admin lookup.
            case 5: {
                if (o instanceof Symbol) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                // On this path the CallContext is left untouched and the caller receives the
                // negative code instead of 0.
                return -786431;
            }
            case 7: {
                if (o instanceof Symbol) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
            case 1: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                // Selector 2 accepts only a Bundle as the argument, and selector 14 only a Throwable.
                if (o instanceof Bundle) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
            case 3: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 13: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 14: {
                if (o instanceof Throwable) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
        }
        // Unlisted selectors go to ModuleBody, and the same holds at the end of every matchN and
        // applyN here.
        return super.match1(moduleMethod, o, callContext);
    }

  /**
   * Prepares two-argument calls. Only the first argument is ever type-checked, and only for
   * selectors 4, 5 and 8, which need a Symbol. The second argument is stored unchecked for all
   * seven selectors, so null or any object passes through.
   */
  @Override
public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
      	switch (moduleMethod.selector) {
        case 4: {
          if(o instanceof Symbol) {
        	  callContext.value1 = o;
        	  callContext.value2 = o2;
        	  callContext.proc = moduleMethod;
        	  callContext.pc = 2;
        	  return 0;
          }
          return -786431;
        }
        case 5: {
          if(o instanceof Symbol) {
        	  callContext.value1 = o;
        	  callContext.value2 = o2;
        	  callContext.proc = moduleMethod;
        	  callContext.pc = 2;
        	  return 0;
          }
          return -786431;
        }
        case 8: {
        	if(o instanceof Symbol) {
          	  callContext.value1 = o;
          	  callContext.value2 = o2;
          	  callContext.proc = moduleMethod;
          	  callContext.pc = 2;
          	  return 0;
            }
        	return -786431;
        }
        case 9: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
          }
        // Selectors 9, 11, 17 and 58 accept any pair of objects, and the Admin methods they reach
        // receive the raw values.
        case 11: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
          }
        case 17: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
          }
        case 58: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
          }
        }
        return super.match2(moduleMethod, o, o2, callContext);
    }

  /**
   * Prepares four-argument calls. Selector 10 takes any four values, 15 checks all four, and 16
   * checks only the first two. Checks run in argument order and stop at the first failure, so a
   * wrong first argument is reported even when later ones are also wrong.
   */
  @Override
public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 10: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 15: {
                if (o instanceof Component) {
                    callContext.value1 = o;
                    if (o2 instanceof String) {
                        callContext.value2 = o2;
                        if (o3 instanceof String) {
                            callContext.value3 = o3;
                            if (o4 instanceof Object[]) {
                                callContext.value4 = o4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                return 0;
                            }
                            // Each failing position returns its own code: -786431 for the first
                            // argument, -786430 for the second, -786429 for the third and -786428
                            // for the fourth, so the caller can tell which argument was rejected.
                            // Value slots filled before the failure stay set, but proc and pc are
                            // not.
                            return -786428;
                        }
                        else {
                            return -786429;
                        }
                    }
                    else {
                        return -786430;
                    }
                }
                else {
                    return -786431;
                }
            }
            case 16: {
                if (o instanceof Component) {
                    callContext.value1 = o;
                    if (o2 instanceof String) {
                        callContext.value2 = o2;
                        // The flag and the fourth argument are not checked here; apply4 reads the
                        // flag by the Scheme truth rule and casts the fourth argument to Object[].
                        callContext.value3 = o3;
                        callContext.value4 = o4;
                        callContext.proc = moduleMethod;
                        callContext.pc = 4;
                        return 0;
                    }
                    else {
                        return -786430;
                    }
                }
                else {
                    return -786431;
                }
            }
        }
        return super.match4(moduleMethod, o, o2, o3, o4, callContext);
    }

  /**
   * Runs the four-argument calls prepared by match4. Every cast is wrapped so that a
   * ClassCastException becomes a WrongType naming the Scheme-side procedure and the 1-based
   * argument position. A direct call that skipped match4 therefore reports errors the same way.
   */
  @Override
public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
        switch (moduleMethod.selector) {
          case 10: {
              // Selector 10 passes all four values uncast to addToComponents and returns
              // Values.empty, the empty result for a call with no value.
              this.$main.addToComponents(o, o2, o3, o4);
              return Values.empty;
            }
            case 15: {
                Component component;
                try {
                    component = (Component)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, o);
                }
                String componentName;
                try {
                    componentName = (String)o2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, o2);
                }
                String eventName;
                try {
                    eventName = (String)o3;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, o3);
                }
                Object[] args;
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, o4);
                }
                // The Java boolean from dispatchEvent is turned into the shared Boolean.TRUE or
                // Boolean.FALSE object, so the Scheme side receives a true or false value.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Component component;
                Object[] args;
                String eventName;
                try {
                    component = (Component)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 1, o);
                }
                try {
                    eventName = (String)o2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 2, o2);
                }
                // The comparison is by identity, so only the exact Boolean.FALSE object gives
                // false. Boolean.TRUE, null, the number 0 or the string "no" all give true, and so
                // would a Boolean created with new Boolean(false), since it is a different object
                // from Boolean.FALSE.
                boolean notAlreadyHandled = (o3 != Boolean.FALSE);
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 4, o4);
                }
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
              return Values.empty;
            }
        }
        return super.apply4(moduleMethod, o, o2, o3, o4);
    }

  /**
   * Runs zero-argument calls for selectors 18 to 57, the same range match0 accepts. Six selectors
   * call instance methods on $main: the form's $define, its Initialize handler and four Click
   * handlers. The other 34 call static Admin lambdas and need no instance.
   */
  @Override
  public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
	    switch (moduleMethod.selector) {
	      case 18: {
	    	  return Admin.lambda2();
	      }
	      case 19: {
	          // $define yields no value, so Values.empty is returned in its place.
	          this.$main.$define();
	          return Values.empty;
	      }
	      case 21: {
	    	  return this.$main.Admin$Initialize();
	      }
	      // Case order inside the switch has no effect, so selector 20 is still found even though
	      // it is listed after 21.
	      case 20: {
	    	  return Admin.lambda3();
	      }
	      case 22: {
	    	  return Admin.lambda4();
	      }
	      case 23: {
	    	  return Admin.lambda5();
	      }
	      case 24: {
	    	  return Admin.lambda6();
	      }
	      case 25: {
	    	  return Admin.lambda7();
	      }
	      case 26: {
	    	  return Admin.lambda8();
	      }
	      case 27: {
	    	  return Admin.lambda9();
	      }
	      case 28: {
	    	  return Admin.lambda10();
	      }
	      case 29: {
	    	  return Admin.lambda11();
	      }
	      case 30: {
	      	  return this.$main.entrar$Click();
	      }
	      case 31: {
	      	  return Admin.lambda12();
	      }
	      case 32: {
	      	  return Admin.lambda13();
	      }
	      case 33: {
	      	  return Admin.lambda14();
	      }
	      case 34: {
	      	  return Admin.lambda15();
	      }
	      case 35: {
	      	  return Admin.lambda16();
	      }
	      case 36: {
	      	  return Admin.lambda17();
	      }
	      case 37: {
	      	  return Admin.lambda18();
	      }
	      case 38: {
	      	  return Admin.lambda19();
	      }
	      case 39: {
	      	  return Admin.lambda20();
	      }
	      case 40: {
	      	  return Admin.lambda21();
	      }
	      case 41: {
	      	  return Admin.lambda22();
	      }
	      case 42: {
	      	  return Admin.lambda23();
	      }
	      case 43: {
	      	  return Admin.lambda24();
	      }
	      case 44: {
	      	  return Admin.lambda25();
	      }
	      case 45: {
	      	  return this.$main.Cambiar$Click();
	      }
	      case 46: {
	      	  return Admin.lambda26();
	      }
	      case 47: {
	      	  return Admin.lambda27();
	      }
	      case 48: {
	      	  return Admin.lambda28();
	      }
	      case 49: {
	      	  return Admin.lambda29();
	      }
	      case 50: {
	      	  return Admin.lambda30();
	      }
	      case 51: {
	      	  return Admin.lambda31();
	      }
	      case 52: {
	      	  return this.$main.Regresar$Click();
	      }
	      case 53: {
	      	  return Admin.lambda32();
	      }
	      case 54: {
	      	  return Admin.lambda33();
	      }
	      case 55: {
	      	  return this.$main.Salir$Click();
	      }
	      case 56: {
	      	  return Admin.lambda34();
	      }
	      case 57: {
	      	  return Admin.lambda35();
	      }
	    }
      // Reached only for a selector outside 18 to 57.
      return super.apply0(moduleMethod);
  }

  /**
   * Accepts every selector from 18 through 57 and sets pc to 0, since there are no arguments to
   * check. Keep this list equal to the cases in apply0; otherwise an accepted selector would reach
   * super.apply0.
   */
  @Override
public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
	  switch (moduleMethod.selector) {
      case 18: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 19: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 20: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 21: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 22: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 23: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 24: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 25: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 26: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 27: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 28: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 29: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 30: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 31: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 32: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 33: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 34: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 35: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 36: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 37: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 38: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 39: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 40: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 41: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 42: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 43: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 44: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 45: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 46: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 47: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 48: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 49: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 50: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 51: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 52: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 53: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 54: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 55: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 56: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
      case 57: {
          callContext.proc = moduleMethod;
          callContext.pc = 0;
          return 0;
      }
    }
	  return super.match0(moduleMethod, callContext);
  }

  /**
   * Runs one-argument calls for the selectors match1 accepts, and forwards anything else to the
   * superclass.
   */
  @Override
public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
	  switch(moduleMethod.selector) {
      case 1: {
          // Selectors 1, 3, 12 and 13 hand the object over uncast. Selectors 1 and 14 return the
          // Admin method's result, while 3, 12 and 13 return Values.empty.
          return this.$main.getSimpleName(o);
      }
      case 2: {
          Bundle bundle;
          try {
              bundle = (Bundle)o;
          }
          catch (ClassCastException ex) {
              throw new WrongType(ex, "onCreate", 1, o);
          }
          this.$main.onCreate(bundle);
          return Values.empty;
      }
      case 3: {
          this.$main.androidLogForm(o);
          return Values.empty;
      }
      case 5: {
          Symbol symbol;
          try {
              symbol = (Symbol)o;
          }
          catch (ClassCastException ex) {
              throw new WrongType(ex, "lookup-in-form-environment", 1, o);
          }
          // The Symbol is cast again here even though match1 tested it. A direct apply1 call with
          // a non-Symbol therefore fails with a WrongType naming lookup-in-form-environment and
          // position 1.
          return this.$main.lookupInFormEnvironment(symbol);
      }
      case 7: {
          Symbol symbol;
          try {
              symbol = (Symbol)o;
          }
          catch (ClassCastException ex) {
              throw new WrongType(ex, "is-bound-in-form-environment", 1, o);
          }
          // As in apply4, the boolean from isBoundInFormEnvironment is returned as a shared
          // Boolean object.
          return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12: {
          this.$main.addToFormDoAfterCreation(o);
          return Values.empty;
      }
      case 13: {
          this.$main.sendError(o);
          return Values.empty;
      }
      case 14: {
          // Selector 14 does no cast; the Throwable check exists only in match1, so a direct
          // apply1 call passes along whatever object it was given.
          return this.$main.processException(o);
      }
    }
    return super.apply1(moduleMethod, o);
  }

  /**
   * Runs two-argument calls. Selectors 4, 5 and 8 cast the first argument to Symbol, while the
   * second argument is always passed uncast.
   */
  @Override
public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
	  switch (moduleMethod.selector) {
      case 4: {
          Symbol symbol;
          try {
              symbol = (Symbol)o;
          }
          catch (ClassCastException ex) {
              throw new WrongType(ex, "add-to-form-environment", 1, o);
          }
          this.$main.addToFormEnvironment(symbol, o2);
          return Values.empty;
      }
      case 5: {
          Symbol symbol;
          try {
              symbol = (Symbol)o;
          }
          catch (ClassCastException ex) {
              throw new WrongType(ex, "lookup-in-form-environment", 1, o);
          }
          // Unlike selector 5 in apply1, this form passes o2 as a second argument to
          // lookupInFormEnvironment.
          return this.$main.lookupInFormEnvironment(symbol, o2);
      }
      case 8: {
          Symbol symbol;
          try {
              symbol = (Symbol)o;
          }
          catch (ClassCastException ex) {
              throw new WrongType(ex, "add-to-global-var-environment", 1, o);
          }
          this.$main.addToGlobalVarEnvironment(symbol, o2);
          return Values.empty;
      }
      case 9: {
          this.$main.addToEvents(o, o2);
          return Values.empty;
      }
      case 11: {
          this.$main.addToGlobalVars(o, o2);
          return Values.empty;
      }
      case 17: {
          // Selector 17 returns whatever lookupHandler produces for the two values, with no
          // conversion.
          return this.$main.lookupHandler(o, o2);
      }
      case 58: {
          // Selector 58 returns the CloudDB1 GotValue handler's result directly to the caller.
          return this.$main.CloudDB1$GotValue(o, o2);
      }
	  }
    return super.apply2(moduleMethod, o, o2);
  }
}
