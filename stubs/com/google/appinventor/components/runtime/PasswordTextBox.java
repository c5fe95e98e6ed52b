// Stand-in for App Inventor's runtime: a text box whose text is hidden as it is typed.
package com.google.appinventor.components.runtime;

import android.text.InputType;
import android.widget.EditText;

public class PasswordTextBox extends AndroidViewComponent {
  public PasswordTextBox(Form container) {
    super(container, new EditText(container));
    view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }

  public void Hint(String hint) {
    view.setHint(hint);
  }
}
