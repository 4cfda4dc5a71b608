package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaUtils {

    /**
     * SHA1withRSA signature of data, Base64 encoded; privateKey is a Base64 PKCS#8 key. Throws if
     * the key can't be read.
     */
    public static String sign(byte[] data, String privateKey) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        // The key must be PKCS#8 encoded; a PKCS#1 key fails in generatePrivate.
        signature.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64Utils.Base64ToChar(privateKey))));
        signature.update(data);
        // NO_WRAP gives the signature as a single line with no line breaks.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
