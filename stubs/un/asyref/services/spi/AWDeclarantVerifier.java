/* Stand-in for the reference-data service (it can't be had): looks declarants up. */
package un.asyref.services.spi;

import java.util.Date;

public interface AWDeclarantVerifier {
  DeclarantInfo getDeclarant(String code, Date date);

  /** What the lookup found. */
  final class DeclarantInfo {
    private final boolean exist;
    private final boolean dateValid;
    private final boolean active;
    private final String name;
    private final String address;

    public DeclarantInfo(boolean exist, boolean dateValid, boolean active, String name, String address) {
      this.exist = exist;
      this.dateValid = dateValid;
      this.active = active;
      this.name = name;
      this.address = address;
    }

    public boolean isDeclarantExist() {
      return exist;
    }

    public boolean isDeclarantDateValid() {
      return dateValid;
    }

    public boolean isDeclarantActive() {
      return active;
    }

    public String getName() {
      return name;
    }

    public String getAddress() {
      return address;
    }
  }
}
