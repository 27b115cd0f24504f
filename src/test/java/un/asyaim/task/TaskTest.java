/*
 * Checks which fields the configuration and error documents treat as keys, and the configuration's
 * initial language.
 */
package un.asyaim.task;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

import un.asyaim.task.conf.D_Conf;
import un.asyaim.task.errors.D_Errors;

class TaskTest {

  @Test
  void configurationIsKeyedByOperationAndHoldsTheLanguage() {
    D_Conf conf = new D_Conf();
    // assertSame: the key set must hold the document's own field object, not a copy.
    assertSame(conf.de("OPE"), conf.getKeys().de("OPE"));
    assertEquals(Locale.getDefault().getLanguage(), conf.de("LNG").getContent());
    // SRT and LST each own a separate DAT field.
    assertNotSame(conf.ds("SRT").de("DAT"), conf.ds("LST").de("DAT"));
  }

  @Test
  void errorsAreKeyedByOperationDeclarationAndInstance() {
    D_Errors errors = new D_Errors();
    for (String key : new String[] { "OPE", "SAD", "INS" }) {
      assertSame(errors.de(key), errors.getKeys().de(key), key);
    }
    // STS is a field of the errors document but not one of its keys.
    assertNull(errors.getKeys().de("STS"));
  }
}
