/* Stand-in for the document kernel (the kernel can't be had): a node of the data tree, with its rules. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Data {
  String name;
  DataSet parent;
  private final Map<Integer, List<Rule>> rules = new HashMap<>();

  public String getName() {
    return name;
  }

  public DataSet getParent() {
    return parent;
  }

  public void addRule(Rule rule, int eventId) {
    rules.computeIfAbsent(eventId, id -> new ArrayList<>()).add(rule);
  }

  /** Runs the rules hung on this node for the event, with this node as the event's source. */
  void fire(int eventId) {
    for (Rule rule : rules.getOrDefault(eventId, List.of())) {
      rule.apply(new KernelEvent(eventId, this));
    }
  }
}
