package un.asyaim.sharedUtils;

import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.services.AWReferenceService;
import un.asyref.services.spi.AWDeclarantVerifier;

/**
 * Fill in missing declarant data.
 */
public class R_GetDeclarant extends Rule {

    private boolean clean;
    private boolean enableNotFound;
    private boolean disableFound;
    private String nameDom;
    private String addressDom;
    private DataField wdeField;

    /**
     * Constructor
     * @param nameDom the name of the field where the name of the declarant has to be displayed
     * @param addressDom the name of the field where the address of the declarant has to be displayed
     * @param clean if the domains have to be cleared
     * @param enableNotFound if the declarant fields have to be enabled if no declarant code is given
     * @param disableFound if the declarant fields have to disabled if the declarant is found
     * @param wdeField field from which the date is taken in order to check if the declarant is valid
     */
    public R_GetDeclarant(String nameDom, String addressDom, boolean clean, boolean enableNotFound, boolean disableFound, DataField wdeField) {
        this.clean = clean;
        this.nameDom = nameDom;
        this.addressDom = addressDom;
        this.wdeField = wdeField;
        this.enableNotFound = enableNotFound;
        this.disableFound = disableFound;
    }

    /**
     * Clears name and address when the code has changed. An empty code returns early. Otherwise
     * the code is looked up and either one error is set or the name and address are filled in.
     */
    protected void apply(KernelEvent e) {
        DataField f = e.getDataField();
        DataField declarantField = nameDom != null ? f.getParent().de(nameDom) : null;
        DataField addressField = addressDom != null ? f.getParent().de(addressDom) : null;

        // Clearing happens only when the code differs from its original content, so a reopened
        // record keeps its stored name and address.
        if (clean && !f.hasOriginalContent()) {
            if (declarantField != null) {
                declarantField.tryToSetContent(null);
            }

            if (addressField != null) {
                addressField.tryToSetContent(null);
            }
        }

        // The "" default makes a null content count as empty, and trim makes a blank code count as
        // empty too.
        String declarantCode = f.getString("").trim();

        // With enableNotFound, an empty code clears the name even when clean is false, while the
        // address is enabled but not cleared.
        if ("".equals(declarantCode)) {
            if (enableNotFound) {
                if (declarantField != null) {
                    declarantField.setEnabled(true);
                    declarantField.tryToSetContent(null);
                }

                if (addressField != null) {
                    addressField.setEnabled(true);
                }
            }

            return;
        }

        // With no wdeField, a null date is passed to the lookup.
        Date wdeDate = (wdeField != null) ? (Date)wdeField.getContent() : null;
        AWDeclarantVerifier.DeclarantInfo declarant = AWReferenceService.getInstance().getDeclarantVerifier().getDeclarant(declarantCode, wdeDate);

        // Checks run in this order and only the first failure is reported. On failure the name and
        // address are left as they stood after the clearing above.
        if (declarant == null) {
            setError(f, lng("Declarant is not valid"));
        } else if (!declarant.isDeclarantExist()) {
            setError(f, lng("Declarant does not exist"));
        } else if (!declarant.isDeclarantDateValid()) {
            setError(f, lng("Declarant has expired"));
        } else if (!declarant.isDeclarantActive()) {
            setError(f, lng("Declarant is not active"));
        } else {
            if (declarantField != null) {
                declarantField.tryToSetContent(declarant.getName());
            }

            if (addressField != null) {
                addressField.tryToSetContent(declarant.getAddress());
            }

            // Fields are disabled only after a successful lookup. Only the empty-code path with
            // enableNotFound enables them again.
            if (disableFound) {
                if (declarantField != null) {
                    declarantField.setEnabled(false);
                }

                if (addressField != null) {
                    addressField.setEnabled(false);
                }
            }
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyaim", property);
    }
}
