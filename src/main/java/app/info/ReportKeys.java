/*
 * Short key names for the report map filled by ReportParams; each constant pairs one reported
 * quantity (access, board, CPU, memory, OS, SDK platform and version, session UUID) with its key.
 */
package app.info;

public class ReportKeys
{
    public static final String KEY_ACCESS      = "acss";
    public static final String KEY_BOARD_PLATFORM  = "mbpb";
    public static final String KEY_BOARD_TYPE      = "mbpt";
    public static final String KEY_CPU_USAGE   = "cpuusg";
    public static final String KEY_CPU_VERSION    = "cpuv";
    public static final String KEY_MEM_USAGE  = "memusg";
    public static final String KEY_OS          = "os";
    public static final String KEY_PLATFORM    = "sdkpltf";
    public static final String KEY_SDK_VERSION = "sdkv";
    public static final String KEY_UUID        = "uuid";
}
