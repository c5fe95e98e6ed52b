// Stand-in for App Inventor's runtime: hands a component's events to the forms that registered for them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
  /** Event name to the (form, component name) pairs registered for it. */
  private static final Map<String, List<Map.Entry<Form, String>>> registry = new HashMap<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registry.computeIfAbsent(eventName, k -> new ArrayList<>()).add(Map.entry(form, componentName));
  }

  /** Offers the event to each registered form, then to their generic handlers; says whether one handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    Set<Form> forms = new LinkedHashSet<>();
    for (Map.Entry<Form, String> entry : registry.getOrDefault(eventName, List.of())) {
      forms.add(entry.getKey());
      handled |= entry.getKey().dispatchEvent(component, entry.getValue(), eventName, args);
    }
    for (Form form : forms) {
      form.dispatchGenericEvent(component, eventName, !handled, args);
    }
    return handled;
  }
}
