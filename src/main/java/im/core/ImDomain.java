/*
 * Error domains with integer codes, plus a reverse lookup that maps the integer carried by SDK
 * errors back to a constant.
 */
package im.core;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ImDomain {

    /**
     * Errors occurred at the client side.
     */
    IM_DOMAIN_CLIENT(0),

    /**
     * Error was returned from the server side.
     */
    IM_DOMAIN_SERVER(1),

    IM_EXTERNAL(2);

    /**
     * Filled once in the static block from all constants; fromValue returns null for an integer
     * that has no constant, for example 3.
     */
    private static final Map<Integer, ImDomain> valueMap = new HashMap<>();
    static {
        for (ImDomain domain : EnumSet.allOf(ImDomain.class)) {
            valueMap.put(domain.getValue(), domain);
        }
    }

    public static ImDomain fromValue(int value) {
        return valueMap.get(value);
    }

    private final int value;
    ImDomain(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
