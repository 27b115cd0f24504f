/* Stand-in for the kernel's debug output (the kernel can't be had). */
package so.util;

public final class DebugOutput {
  private DebugOutput() {
  }

  public static void print(String line) {
    System.err.println(line);
  }
}
