/*
 * Opens Admin screens under Robolectric and drives them as a user would: it taps buttons found by
 * their text and reads the latest toast or error dialog. The Redis key TT4G:clave is cleared
 * before every test, so each screen starts with no stored key unless a test sets one before
 * opening it. The Jedis client reads the same key that CloudDB1 writes. The tests cover the
 * starting state, calls through ModuleMethods, the key check, key changes, error dialogs and both
 * exit buttons.
 */
package valvadex.ai_herramientasat3.TT4G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import redis.clients.jedis.Jedis;

/** Runs the Admin screen in Robolectric against the Redis server on port 6381 that the build starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminTest {
  /**
   * This client uses the same port and key that CloudDB1 uses, so values set here are the ones the
   * screen reads.
   */
  private final Jedis redis = new Jedis("localhost", 6381);

  @Before
  public void noKeyStored() {
    // With the key gone, GotValue brings the empty default at start, so an empty box enters.
    redis.del("TT4G:clave");
  }

  private static Admin open() {
    // setup runs onCreate, which builds the screen and fires Initialize before the test sees the
    // screen.
    return Robolectric.buildActivity(Admin.class).setup().get();
  }

  private static TextView find(Admin admin, String text) {
    ArrayList<View> views = new ArrayList<>();
    admin.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
    // Takes the first view whose text contains the given text, ignoring case; the call throws if
    // no view matches.
    return (TextView) views.get(0);
  }

  /** Taps the button with that text and gives the notice it shows. */
  private static String tap(Admin admin, String button) {
    find(admin, button).performClick();
    // This is the latest toast of the whole test, so a tap that shows no notice returns an earlier
    // one.
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void startOpensTheScreenAndSavesItsPicture() throws Exception {
    Admin admin = open();
    assertEquals("Admin", admin.getTitle().toString());
    assertFalse(find(admin, "Cambiar").isEnabled());
    // No error dialog means that $define and Initialize ran without exceptions.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    View screen = admin.getWindow().getDecorView();
    // The native graphics mode makes the drawn bitmap hold real pixels; the PNG is written under
    // target, relative to the working directory.
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    try (FileOutputStream out = new FileOutputStream("target/admin.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void formProceduresApplyThroughTheirModuleMethods() throws Throwable {
    Admin admin = open();
    ModuleMethod lookup = admin.lookup$Mnin$Mnform$Mnenvironment;
    Symbol bound = Symbol.valueOf("bound");
    Symbol unbound = Symbol.valueOf("unbound");
    admin.add$Mnto$Mnform$Mnenvironment.applyN(bound, "value");
    assertEquals("value", lookup.applyN(bound));
    assertEquals(Boolean.FALSE, lookup.applyN(unbound));
    assertEquals("default", lookup.applyN(unbound, "default"));
    assertEquals(Boolean.TRUE, admin.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(bound));
    assertEquals(Boolean.FALSE, admin.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(unbound));
    try {
      // A String where a Symbol is expected is rejected as argument 1 before the body runs.
      lookup.applyN("bound");
      fail();
    } catch (WrongType expected) {
      assertTrue(expected.getMessage().startsWith("Argument #1 (bound)"));
    }
    try {
      // A call with no arguments matches no arity of this procedure.
      lookup.applyN();
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // The call returns TRUE through its ModuleMethod, and the empty box matches the missing key.
    assertEquals(Boolean.TRUE, admin.dispatchEvent.applyN(admin.entrar, "entrar", "Click", new Object[0]));
    assertEquals("Bienvenido", ShadowToast.getTextOfLatestToast());
    // The Java method is void, yet the call through its ModuleMethod yields Values.empty.
    assertEquals(Values.empty, admin.dispatchGenericEvent.applyN(admin.entrar, "Click", Boolean.TRUE, new Object[0]));
  }

  @Test
  public void entrarOpensCambiarOnlyWithTheStoredKeyAndOnlyOnItsOwnScreen() {
    Admin admin = open();
    // Both screens register with the one static EventDispatcher, so taps on admin also reach
    // other, which has to decline them.
    Admin other = open();
    admin.PasswordTextBox1.Text("x");
    assertEquals("Clave incorrecta", tap(admin, "Entrar"));
    assertFalse(find(admin, "Cambiar").isEnabled());
    admin.PasswordTextBox1.Text("");
    assertEquals("Bienvenido", tap(admin, "Entrar"));
    assertTrue(find(admin, "Cambiar").isEnabled());
    assertFalse(find(other, "Cambiar").isEnabled());
  }

  @Test
  public void cambiarStoresANewKeyButNotAnEmptyOne() {
    Admin admin = open();
    // This tap enables Cambiar, because the empty box matches the missing key.
    tap(admin, "Entrar");
    assertEquals("Escriba la nueva clave", tap(admin, "Cambiar"));
    assertNull(redis.get("TT4G:clave"));
    admin.PasswordTextBox1.Text("abc");
    assertEquals("Clave cambiada", tap(admin, "Cambiar"));
    assertEquals("abc", redis.get("TT4G:clave"));
  }

  @Test
  public void gotValueMakesTheStoredKeyTheOneThatEnters() {
    // The key is set before opening so that Initialize loads it; the empty box then fails.
    redis.set("TT4G:clave", "xyz");
    Admin admin = open();
    assertEquals("Clave incorrecta", tap(admin, "Entrar"));
    admin.PasswordTextBox1.Text("xyz");
    assertEquals("Bienvenido", tap(admin, "Entrar"));
  }

  @Test
  public void aHandlerThatThrowsEndsInAnErrorDialog() throws Throwable {
    Admin admin = open();
    // Port 1 makes GetValue in the Initialize handler fail to connect; the exception reaches
    // processException, and its message names the address.
    admin.CloudDB1.RedisPort(1);
    EventDispatcher.dispatchEvent(admin, "Initialize");
    CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    assertTrue(message.toString().contains("localhost:1"));
    admin.process$Mnexception.applyN(new RuntimeException("boom"));
    assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void regresarFinishesTheScreen() {
    Admin admin = open();
    tap(admin, "Regresar");
    // Both finish and finishAffinity mark this activity as finishing, so this test and the next
    // one check the same state.
    assertTrue(admin.isFinishing());
  }

  @Test
  public void salirFinishesTheApplication() {
    Admin admin = open();
    tap(admin, "Salir");
    assertTrue(admin.isFinishing());
  }
}
