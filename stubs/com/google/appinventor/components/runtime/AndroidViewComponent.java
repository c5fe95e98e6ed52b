// Stand-in for App Inventor's runtime: the view properties shared by the text box and the buttons.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
  /** A width or height that fills the container. */
  static final int LENGTH_FILL_PARENT = -2;
  final TextView view;

  AndroidViewComponent(Form container, TextView view) {
    this.view = view;
    container.layout.addView(view, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  public void Width(int width) {
    view.getLayoutParams().width = pixels(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = pixels(height);
    view.requestLayout();
  }

  /**
   * Only -2 is special in this stub; App Inventor also treats -1 as automatic and -1000 and below
   * as percentages.
   */
  private int pixels(int length) {
    return length == LENGTH_FILL_PARENT ? LinearLayout.LayoutParams.MATCH_PARENT
        : Math.round(length * view.getResources().getDisplayMetrics().density);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  public void FontBold(boolean bold) {
    view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void Enabled(boolean enabled) {
    view.setEnabled(enabled);
  }
}
