package com.norletro.echoss.service.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    public static String asHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        for(int i=0; i<buf.length; i++) {
            /*
            byte가 8비트이기 때문에 unsigned값으로 해석하기 위해서는 16보다 작을 때 앞에 0을 추가하여 1자리 16진수가 두자리가 되게 처리해야함
             */
            if( (buf[i] & 0xff) < 0x10 ) {
                // Zero-pad so each byte gives two hex digits, e.g. 0x0a becomes "0a".
                strbuf.append("0");
            }
            /*
            byte로 표현되는 문자의 값을 & 0xff연산을 통해 양수(unsigned)로 변환 후 StringBuffer에 문자열 형태로 추가
            Long.toString(i, 16) 메서드는 값을 16진수로 표현된 문자열로 변환
            */
            strbuf.append(Long.toString(buf[i] & 0xff, 16));
        }
        return strbuf.toString();
    }

    /**
     * PKCS5 always adds padding, so a 16-byte input gives 32 bytes, or 64 hex chars.
     */
    public static String encrypt(String org, String key) throws Exception {
        /*
        key를 16자로 맞춤 (길면 자르고, 짧으면 공백을 추가)
         */
        StringBuffer strbuf = new StringBuffer();
        // Key is always 16 chars before conversion: "abc" gets 13 trailing spaces and longer keys
        // are cut at 16. Its bytes use the platform default charset.
        for (int i = 0; i < 16; i++) {
            if (key.length() > i) {
                strbuf.append(key.substring(i, i + 1));
            } else {
                strbuf.append(" ");
            }
        }
        String paddedKey = strbuf.toString();

        /*
            Key를 담은  SecretKeySpec 객체 생성
        */
        SecretKeySpec ks = new SecretKeySpec(paddedKey.getBytes(), "AES");

        /* 암호화기 생성 */
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

        /* 암호화기 초기화 */
        cipher.init(Cipher.ENCRYPT_MODE, ks);

        /* (org, key)에 따라 바이트배열(16바이트의 배수) 생성 */
        byte[] encrypted = cipher.doFinal(org.getBytes());

        /* 16진수 문자열로 반환 */
        return asHex(encrypted);
    }
}
