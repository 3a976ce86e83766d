package lt.allerex.gmj.propertySheet;

/**
 * What a sheet of properties offers to its caller: properties are added one by one, then the sheet
 * is completed.
 */
public interface PropertyManager {

    void add(Property p);

    void complete();
}
