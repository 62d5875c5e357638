package com.pelritix.baselib.crypto.util;

/**
 * Base64编解码（同cfca.sadk的Base64）
 */
public class Base64 extends cfca.sadk.util.Base64 {
}
