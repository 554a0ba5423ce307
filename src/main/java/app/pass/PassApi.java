/*
 * Relative request paths for the pass endpoints: list all, check a QR code, start face
 * verification and check a certificate.
 */
package app.pass;

public class PassApi {
    public static final String PATH_ALL = "/api/v2/through/all";
    public static final String PATH_CHECK_QR_CODE = "/api/v2/through/checkQrCode";

    public static final String PATH_INIT_FACE_VERIFY = "/api/v2/through/initFaceVerify";
    public static final String PATH_CHECK_CERT = "/api/v2/through/checkCert";
}
