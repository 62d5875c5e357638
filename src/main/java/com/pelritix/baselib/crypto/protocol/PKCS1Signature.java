/*
 * Checks a signature over a message with the public key taken from an X.509 certificate, using
 * whatever algorithm name the caller passes, resolved through the Bouncy Castle provider that the
 * static block registers if absent.
 */
package com.pelritix.baselib.crypto.protocol;

import java.io.ByteArrayInputStream;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PKCS1Signature {
    static {
      if (Security.getProvider("BC") == null) {
        Security.addProvider(new BouncyCastleProvider());
      }
    }

    // Returns false on any failure instead of throwing.
    public static boolean verify(byte[] message, byte[] signature, String signatureAlgorithm, byte[] certByteArray) {
      boolean result = false;
      X509Certificate certificate;
      try {
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        certificate = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(certByteArray));
        Signature sig = Signature.getInstance(signatureAlgorithm, "BC");
        sig.initVerify(certificate.getPublicKey());
        sig.update(message);
        // Parse errors, an unknown algorithm name and null arguments all land in the empty catch,
        // so false cannot distinguish a bad signature from bad input.
        result = sig.verify(signature);
      } catch (Exception e) {
      }
      return result;
    }
}
