package app.evrinor.incase.apimodel.IdCheck;

import java.io.Serializable;

/**
 * An address found by postcode, in lines.
 */
public class AddressLookupAddressesDto implements Serializable {
    public String line1;
    public String line2;
    public String line3;
    public String line4;
    public String postcode;
}
