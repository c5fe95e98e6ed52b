/*
 * Runs an admin screen that checks a typed key against one read from CloudDB1 at start and lets
 * the admin replace it. $define works in stages: run() queues a global variable, component thunks
 * and handler bindings; then components are built by reflection, bound both to public fields and
 * to form$Mnenvironment, registered with EventDispatcher, and set up by the design thunks. Events
 * come back through dispatchEvent, which finds the handler under the name component$event and
 * applies it through its ModuleMethod. Any throwable from setup or from a handler ends in
 * processException and an error dialog. g$clave in global$Mnvar$Mnenvironment is the shared key:
 * GotValue sets it, entrar$Click reads it and Cambiar$Click replaces it.
 */
package valvadex.ai_herramientasat3.TT4G;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CloudDB;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.PasswordTextBox;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Admin screen: the admin enters with the key kept in CloudDB1, may then change it, go back or
 * leave. Its procedures and event handlers are applied through Admin$frame by selector.
 */
public class Admin extends Form implements Runnable {
  /** The running form; the static design thunks reach the components through it. */
  public static Admin Admin;

  /**
   * Symbol.valueOf interns names, so these constants are the same keys as the Symbols that
   * addHandler, lookupHandler and dispatchEvent build from strings.
   */
  static final Symbol Lit$Admin = Symbol.valueOf("Admin");
  static final Symbol Lit$g$clave = Symbol.valueOf("g$clave");
  static final Symbol Lit$PasswordTextBox1 = Symbol.valueOf("PasswordTextBox1");
  static final Symbol Lit$entrar = Symbol.valueOf("entrar");
  static final Symbol Lit$Cambiar = Symbol.valueOf("Cambiar");
  static final Symbol Lit$Regresar = Symbol.valueOf("Regresar");
  static final Symbol Lit$Salir = Symbol.valueOf("Salir");
  static final Symbol Lit$CloudDB1 = Symbol.valueOf("CloudDB1");
  static final Symbol Lit$Notifier1 = Symbol.valueOf("Notifier1");
  static final Symbol Lit$PasswordTextBox = Symbol.valueOf("PasswordTextBox");
  static final Symbol Lit$Button = Symbol.valueOf("Button");
  static final Symbol Lit$CloudDB = Symbol.valueOf("CloudDB");
  static final Symbol Lit$Notifier = Symbol.valueOf("Notifier");
  static final Symbol Lit$Initialize = Symbol.valueOf("Initialize");
  static final Symbol Lit$Click = Symbol.valueOf("Click");
  static final Symbol Lit$GotValue = Symbol.valueOf("GotValue");

  /** Lambdas 3..5, 7..10, 12..15, 17..21, 23..26, 28..31, 33 and 34, run once all components exist. */
  static final int[] afterCreationSelectors = {20, 22, 23, 25, 26, 27, 28, 31, 32, 33, 34, 36, 37, 38, 39, 40,
      42, 43, 44, 46, 48, 49, 50, 51, 54, 56};

  /**
   * These are public because $define fills each one by reflection from its component name, and
   * getField finds only public fields; renaming a field without its Symbol breaks creation.
   */
  public PasswordTextBox PasswordTextBox1;
  public Button entrar;
  public Button Cambiar;
  public Button Regresar;
  public Button Salir;
  public CloudDB CloudDB1;
  public Notifier Notifier1;

  /**
   * Maps names to the form itself, to each component and to each handler bound as component$event;
   * an unbound name looks up as Boolean.FALSE unless a default is passed.
   */
  final Map<Symbol, Object> form$Mnenvironment = new HashMap<>();
  final Map<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * These queues are filled by run and then read in order by $define.
   */
  final List<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  final List<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final List<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  /**
   * This field is declared before the ModuleMethod fields because their initializers pass $frame
   * to method(). Field initializers run in textual order, so moving this line below them would
   * give each of them a null frame.
   */
  final Admin$frame $frame = new Admin$frame();
  public final ModuleMethod get$Mnsimple$Mnname = method(1, "get-simple-name");
  public final ModuleMethod onCreate = method(2, "onCreate");
  public final ModuleMethod android$Mnlog$Mnform = method(3, "android-log-form");
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment = method(4, "add-to-form-environment");
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = method(5, "lookup-in-form-environment");
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = method(7, "is-bound-in-form-environment");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = method(8, "add-to-global-var-environment");
  public final ModuleMethod add$Mnto$Mnevents = method(9, "add-to-events");
  public final ModuleMethod add$Mnto$Mncomponents = method(10, "add-to-components");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars = method(11, "add-to-global-vars");
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = method(12, "add-to-form-do-after-creation");
  public final ModuleMethod send$Mnerror = method(13, "send-error");
  public final ModuleMethod process$Mnexception = method(14, "process-exception");
  public final ModuleMethod dispatchEvent = method(15, "dispatchEvent");
  public final ModuleMethod dispatchGenericEvent = method(16, "dispatchGenericEvent");
  public final ModuleMethod lookup$Mnhandler = method(17, "lookup-handler");
  public final ModuleMethod $define = method(19, "$define");
  public final ModuleMethod Admin$Initialize = method(21, "Admin$Initialize");
  public final ModuleMethod entrar$Click = method(30, "entrar$Click");
  public final ModuleMethod Cambiar$Click = method(45, "Cambiar$Click");
  public final ModuleMethod Regresar$Click = method(52, "Regresar$Click");
  public final ModuleMethod Salir$Click = method(55, "Salir$Click");
  public final ModuleMethod CloudDB1$GotValue = method(58, "CloudDB1$GotValue");

  public Admin() {
    // Points the frame at this form, which the ModuleMethods' procedures are applied through.
    $frame.$main = this;
  }

  private ModuleMethod method(int selector, String name) {
    return new ModuleMethod($frame, selector, name);
  }

  /** The module body: hands each design thunk on and binds each event handler. */
  @Override
  public void run() {
    // Queues the single global, g$clave, with a thunk whose result $define stores before any
    // component exists.
    addToGlobalVars(Lit$g$clave, method(18, "lambda2"));
    // Each entry holds the container, the runtime class name, the field name and an init thunk;
    // every entry uses Lit$Admin as its container, which $define resolves to this form.
    addToComponents(Lit$Admin, Lit$PasswordTextBox, Lit$PasswordTextBox1, method(24, "lambda6"));
    addToComponents(Lit$Admin, Lit$Button, Lit$entrar, method(29, "lambda11"));
    addToComponents(Lit$Admin, Lit$Button, Lit$Cambiar, method(35, "lambda16"));
    addToComponents(Lit$Admin, Lit$Button, Lit$Regresar, method(41, "lambda22"));
    addToComponents(Lit$Admin, Lit$Button, Lit$Salir, method(47, "lambda27"));
    addToComponents(Lit$Admin, Lit$CloudDB, Lit$CloudDB1, method(53, "lambda32"));
    addToComponents(Lit$Admin, Lit$Notifier, Lit$Notifier1, method(57, "lambda35"));
    // All of these share the name lambda, so only the selector tells them apart.
    for (int selector : afterCreationSelectors) {
      addToFormDoAfterCreation(method(selector, "lambda"));
    }
    // Each binding stores the handler under component$event and queues that pair for
    // EventDispatcher; no handler fires until $define registers the pairs.
    addHandler(Lit$Admin, Lit$Initialize, Admin$Initialize);
    addHandler(Lit$entrar, Lit$Click, entrar$Click);
    addHandler(Lit$Cambiar, Lit$Click, Cambiar$Click);
    addHandler(Lit$Regresar, Lit$Click, Regresar$Click);
    addHandler(Lit$Salir, Lit$Click, Salir$Click);
    addHandler(Lit$CloudDB1, Lit$GotValue, CloudDB1$GotValue);
  }

  private void addHandler(Symbol component, Symbol event, ModuleMethod handler) {
    // Concatenation uses each Symbol's name, so entrar and Click give entrar$Click, the same name
    // that lookupHandler rebuilds from strings.
    addToFormEnvironment(Symbol.valueOf(component + "$" + event), handler);
    addToEvents(component, event);
  }

  @Override
  public void $define() {
    // This is set first because the static design thunks reach the form through this field.
    Admin = this;
    // Binding Admin lets each component constructor below find its container by the Symbol in its
    // queued entry.
    addToFormEnvironment(Lit$Admin, this);
    run();
    try {
      // Globals are evaluated first, so g$clave holds a value before any handler can read it.
      for (Object[] global : global$Mnvars$Mnto$Mncreate) {
        addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
      }
      for (Object[] component : components$Mnto$Mncreate) {
        // The type Symbol names the runtime class, so PasswordTextBox becomes
        // com.google.appinventor.components.runtime.PasswordTextBox, built with this form as its
        // container.
        Object created = Class.forName("com.google.appinventor.components.runtime." + component[1])
            .getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // Stores the object in the public field of the same name, then binds it under that name;
        // dispatchEvent relies on this binding to tell this screen's components from others.
        getClass().getField(component[2].toString()).set(this, created);
        addToFormEnvironment((Symbol) component[2], created);
      }
      // Registration is keyed by the component and event names, not by objects.
      for (Object[] event : events$Mnto$Mnregister) {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      // The init thunks run in queue order once every component exists; the after-creation thunks
      // follow them.
      for (Object[] component : components$Mnto$Mncreate) {
        ((ModuleMethod) component[3]).applyN();
      }
      for (Object thunk : form$Mndo$Mnafter$Mncreation) {
        ((ModuleMethod) thunk).applyN();
      }
    } catch (Throwable ex) {
      // Any failure skips the remaining steps, so later components may stay uncreated or
      // unconfigured, and the failure is shown as an error dialog.
      processException(ex);
    }
  }

  public String getSimpleName(Object object) {
    // Gives the bare class name, for example Button, which dispatchGenericEvent uses to build its
    // any$ names.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("Admin", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Boolean.FALSE is the default for an unbound name, so callers test against FALSE rather than
    // null.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return form$Mnenvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object component, Object event) {
    events$Mnto$Mnregister.add(new Object[] {component, event});
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk) {
    components$Mnto$Mncreate.add(new Object[] {container, type, name, initThunk});
  }

  public void addToGlobalVars(Object name, Object valueThunk) {
    global$Mnvars$Mnto$Mncreate.add(new Object[] {name, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Rebuilds the name that addHandler bound, so entrar and Click give entrar$Click; an unbound
    // pair gives Boolean.FALSE.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // EventDispatcher's registry is shared by every open form, so a tap on another Admin's entrar
    // also arrives here. This form's entrar is a different object, so the form declines the event
    // with false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
      return false;
    }
    // The handler's own exceptions go to processException, so true is returned even when the
    // handler fails.
    apply(lookupHandler(componentName, eventName), args);
    return true;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    // Builds names such as any$Button$Click. run binds none of these, so the lookup gives
    // Boolean.FALSE and nothing happens unless such a handler is added later.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler instanceof ModuleMethod) {
      // The handler receives the component and the notAlreadyHandled flag ahead of the event's own
      // arguments, so a Click with no arguments gives a two-element array.
      Object[] all = new Object[args.length + 2];
      all[0] = component;
      all[1] = notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE;
      System.arraycopy(args, 0, all, 2, args.length);
      apply(handler, all);
    }
  }

  private void apply(Object handler, Object[] args) {
    // Catches everything a handler throws, so one failing event ends in a dialog rather than
    // propagating into the dispatcher.
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable ex) {
      processException(ex);
    }
  }

  public Object processException(Object ex) {
    // A Throwable gives its message, which may be null and then shows as null; any other value is
    // used as the message itself.
    Object message = ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex;
    androidLogForm(message);
    sendError(message);
    return Values.empty;
  }

  public void sendError(Object message) {
    // The OK button has no listener, so it only dismisses the dialog.
    new AlertDialog.Builder(this).setTitle("Error").setMessage(String.valueOf(message))
        .setPositiveButton("OK", null).show();
  }

  public Object Admin$Initialize() {
    // Asks for the tag clave, with the empty string for a tag never stored; the value comes back
    // through GotValue, not as a return value.
    CloudDB1.GetValue("clave", "");
    return Values.empty;
  }

  public Object CloudDB1$GotValue(Object tag, Object value) {
    // The tag is not checked, so every GotValue from CloudDB1 replaces the key.
    addToGlobalVarEnvironment(Lit$g$clave, value);
    return Values.empty;
  }

  public Object entrar$Click() {
    // The text is compared with equals, so a stored value that is not a String never matches. With
    // no key stored, g$clave is empty, so an empty box enters.
    if (PasswordTextBox1.Text().equals(global$Mnvar$Mnenvironment.get(Lit$g$clave))) {
      // This is the only line that enables Cambiar, which the design thunks start out disabled.
      Cambiar.Enabled(true);
      Notifier1.ShowAlert("Bienvenido");
    } else {
      Notifier1.ShowAlert("Clave incorrecta");
    }
    return Values.empty;
  }

  public Object Cambiar$Click() {
    String clave = PasswordTextBox1.Text();
    // An empty text is refused, so this handler never stores an empty key.
    if (clave.isEmpty()) {
      Notifier1.ShowAlert("Escriba la nueva clave");
    } else {
      CloudDB1.StoreValue("clave", clave);
      // g$clave is updated here too, so entrar$Click accepts the new key at once without another
      // GetValue.
      addToGlobalVarEnvironment(Lit$g$clave, clave);
      Notifier1.ShowAlert("Clave cambiada");
    }
    return Values.empty;
  }

  public Object Regresar$Click() {
    // finish closes only this screen, returning to whatever screen started it.
    finish();
    return Values.empty;
  }

  public Object Salir$Click() {
    // finishAffinity also finishes the activities below this one in its task.
    finishAffinity();
    return Values.empty;
  }

  static Object lambda2() { return ""; }
  static Object lambda3() { Admin.Title("Admin"); return Values.empty; }
  /**
   * The value 3 centres the components horizontally.
   */
  static Object lambda4() { Admin.AlignHorizontal(3); return Values.empty; }
  /**
   * This is opaque white: the alpha, red, green and blue bytes are all 0xFF.
   */
  static Object lambda5() { Admin.BackgroundColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda6() { Admin.PasswordTextBox1.Hint("Clave"); return Values.empty; }
  /**
   * The width -2 makes the box fill the width of its container.
   */
  static Object lambda7() { Admin.PasswordTextBox1.Width(-2); return Values.empty; }
  static Object lambda8() { Admin.PasswordTextBox1.Height(60); return Values.empty; }
  static Object lambda9() { Admin.PasswordTextBox1.FontSize(18); return Values.empty; }
  static Object lambda10() { Admin.PasswordTextBox1.FontBold(false); return Values.empty; }
  static Object lambda11() { Admin.entrar.Text("Entrar"); return Values.empty; }
  static Object lambda12() { Admin.entrar.Width(-2); return Values.empty; }
  static Object lambda13() { Admin.entrar.Height(60); return Values.empty; }
  static Object lambda14() { Admin.entrar.FontSize(18); return Values.empty; }
  static Object lambda15() { Admin.entrar.FontBold(true); return Values.empty; }
  static Object lambda16() { Admin.Cambiar.Text("Cambiar"); return Values.empty; }
  static Object lambda17() { Admin.Cambiar.Width(-2); return Values.empty; }
  static Object lambda18() { Admin.Cambiar.Height(60); return Values.empty; }
  static Object lambda19() { Admin.Cambiar.FontSize(18); return Values.empty; }
  static Object lambda20() { Admin.Cambiar.FontBold(true); return Values.empty; }
  /**
   * Cambiar starts disabled and stays so until entrar$Click sees the right key.
   */
  static Object lambda21() { Admin.Cambiar.Enabled(false); return Values.empty; }
  static Object lambda22() { Admin.Regresar.Text("Regresar"); return Values.empty; }
  static Object lambda23() { Admin.Regresar.Width(-2); return Values.empty; }
  static Object lambda24() { Admin.Regresar.Height(60); return Values.empty; }
  static Object lambda25() { Admin.Regresar.FontSize(18); return Values.empty; }
  static Object lambda26() { Admin.Regresar.FontBold(true); return Values.empty; }
  static Object lambda27() { Admin.Salir.Text("Salir"); return Values.empty; }
  static Object lambda28() { Admin.Salir.Width(-2); return Values.empty; }
  static Object lambda29() { Admin.Salir.Height(60); return Values.empty; }
  static Object lambda30() { Admin.Salir.FontSize(18); return Values.empty; }
  static Object lambda31() { Admin.Salir.FontBold(true); return Values.empty; }
  /**
   * The tests read and write this key as TT4G:clave on port 6381.
   */
  static Object lambda32() { Admin.CloudDB1.ProjectID("TT4G"); return Values.empty; }
  static Object lambda33() { Admin.CloudDB1.RedisServer("DEFAULT"); return Values.empty; }
  static Object lambda34() { Admin.CloudDB1.RedisPort(6381); return Values.empty; }
  /**
   * The value 1 selects the long notice length.
   */
  static Object lambda35() { Admin.Notifier1.NotifierLength(1); return Values.empty; }
}
