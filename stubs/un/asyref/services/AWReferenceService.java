/* Stand-in for the reference-data service (it can't be had): an in-memory reference database. */
package un.asyref.services;

import un.asyref.services.spi.AWDeclarantVerifier;

public final class AWReferenceService {
  private static final AWReferenceService INSTANCE = new AWReferenceService();

  private AWReferenceService() {
  }

  public static AWReferenceService getInstance() {
    return INSTANCE;
  }

  public AWDeclarantVerifier getDeclarantVerifier() {
    return (code, date) -> new AWDeclarantVerifier.DeclarantInfo(false, false, false, null, null);
  }
}
