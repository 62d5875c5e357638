// Stand-in for CFCA SADK (not served): cfca.sadk.system.global.SM2ContextConfig, written from its callers.
package cfca.sadk.system.global;

/** Whether SM2 signatures hash the signer's Z value (GM/T 0003); the software session always does. */
public class SM2ContextConfig {

    private static boolean useZValue = true;

    public static void setUseZValue(boolean use) {
        useZValue = use;
    }
}
