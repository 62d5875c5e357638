/*
 * Fixes the arguments of the inherited sign and verify calls, so callers pass only the document or
 * the Base64 attached signature.
 */
package com.pelritix.baselib.crypto.processor;

import com.pelritix.baselib.crypto.exception.EBCryptoProcessorException;

/**
 * EC平台加密组件处理类：签名带证书和原文，验签使用签名中的证书并进行信任检验
 *
 */
public class ECCryptoProcessor extends EBCryptoProcessor {

	/**
	 * 对订单原文进行带原文、带证书的PKCS7签名，并进行Base64编码
	 */
	public byte[] sign(byte[] doc) throws EBCryptoProcessorException {
		return sign(doc, true, true);
	}

	/**
	 * 验证Base64编码的带原文签名，并对签名证书进行信任检验
	 */
	public byte[] verify(byte[] attached) throws EBCryptoProcessorException {
		return verify(attached, null, null);
	}
}
