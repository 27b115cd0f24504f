/* Stand-in for the document kernel (the kernel can't be had): the event ids rules are hung on. */
package so.kernel.core;

public interface KernelEventConstants {
  int DOCUMENT_INIT = 1;
  int DATA_VERIFY = 2;
}
