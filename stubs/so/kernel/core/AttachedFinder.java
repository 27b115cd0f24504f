/* Stand-in for the document kernel (the kernel can't be had): a finder attached to a field, with its prepare rules. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

import so.kernel.core.events.PrepareAttachedFinderEvent;

public class AttachedFinder {
  private final String name;
  private final String column;
  private final String title;
  private final List<Rule> rules = new ArrayList<>();

  AttachedFinder(String name, String column, String title) {
    this.name = name;
    this.column = column;
    this.title = title;
  }

  public String getName() {
    return name;
  }

  public String getColumn() {
    return column;
  }

  public String getTitle() {
    return title;
  }

  public void addRule(Rule rule) {
    rules.add(rule);
  }

  /** Runs the rules on the finder, then gives it back for the search. */
  public FinderInfo prepare(FinderInfo finderInfo) {
    for (Rule rule : rules) {
      rule.apply(new PrepareAttachedFinderEvent(finderInfo));
    }
    return finderInfo;
  }
}
