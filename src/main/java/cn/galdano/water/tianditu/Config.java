/*
 * Constants for the Tianditu geocoder: its endpoint and the tk key that TiandituAPI sends as a
 * header.
 */
package cn.galdano.water.tianditu;

public class Config {

    public static final String geocoder_url = "http://api.tianditu.gov.cn/geocoder";
    public static final String TK = "YOUR_TIANDITU_TK";
}
