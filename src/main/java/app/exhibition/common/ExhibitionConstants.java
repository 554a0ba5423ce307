package app.exhibition.common;

/**
 * @描述 展览常量
 */
public class ExhibitionConstants {
    /**
     * Shared role and type codes; keep the literal values unchanged wherever they are matched.
     */
    public static final String STAFF_ROLE = "EXHIBITION_STAFF";
    public static final String INQUIRY_TYPE = "INQUIRY";
    public static final String TICKET_TYPE = "TICKET";
}
