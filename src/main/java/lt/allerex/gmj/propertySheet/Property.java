package lt.allerex.gmj.propertySheet;

import java.awt.Component;

/**
 * A property shown on a PropertySheet: its label and the editor that changes it. The caller of
 * the sheet implements it.
 */
public interface Property {

    Component label();

    Editor editor();

    /**
     * The editor of a property.
     */
    interface Editor {
        Component component();
    }
}
