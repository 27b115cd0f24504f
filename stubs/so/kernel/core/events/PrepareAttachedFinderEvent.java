/* Stand-in for the document kernel (the kernel can't be had): the event that prepares an attached finder. */
package so.kernel.core.events;

import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;

public class PrepareAttachedFinderEvent extends KernelEvent {
  private static final int PREPARE_ATTACHED_FINDER = 3;

  public PrepareAttachedFinderEvent(FinderInfo finderInfo) {
    super(PREPARE_ATTACHED_FINDER, finderInfo);
  }

  public FinderInfo getFinderInfo() {
    return (FinderInfo) getSource();
  }
}
