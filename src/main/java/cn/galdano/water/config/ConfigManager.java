/*
 * Singleton that copies server settings from the bundled asset config.xml into named SPUtils
 * stores, one per edition, and reads them back. initSp opens the asset, and readXml2Sp walks it,
 * opening a store for each edition element and writing each known child tag under its own key; the
 * debug and publish tags also set the global flags in Constant. The per-edition getters then read
 * either the ip_in/port_in keys or the ip_out/port_out keys, depending on Constant.publish, so
 * initSp should run before them. A separate general store keeps the selected edition under
 * made_to_order.
 */
package cn.galdano.water.config;

import android.content.Context;
import android.util.Xml;

import cn.galdano.water.util.ContextUtils;
import cn.galdano.water.util.SPUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 配置信息管理
 */
public class ConfigManager {
    /**
     * Name of the general store, kept apart from the per-edition stores named by the edition
     * constants below.
     */
    private static final String SP = "sp";
    private static final String IP_IN = "ip_in";
    private static final String PORT_IN = "port_in";
    private static final String IP_OUT = "ip_out";
    private static final String PORT_OUT = "port_out";
    public static final String ARCGIS_SERVER_IN = "arcgis_server_in";
    public static final String ARCGIS_SERVER_OUT = "arcgis_server_out";
    public static final String GALDANO_EDITION = "galdano";
    public static final String SUZHOU_EDITION = "suzhou";
    public static final String FUZHOU_EDITION = "fuzhou";
    public static final String ANQING_EDITION = "anqing";
    /**
     * These stores are static and created on first use, so every caller shares the same five
     * instances.
     */
    private static SPUtils spUtils;
    private static SPUtils szSpUtils;
    private static SPUtils fzSpUtils;
    private static SPUtils dSpUtils;
    private static SPUtils aqSpUtils;
    public static final String MADE_TO_ORDER = "made_to_order";
    private static ConfigManager manager;

    private ConfigManager() {
    }

    /**
     * Creates the instance on the first call and hands back the same one afterwards.
     */
    public static ConfigManager getInstance() {
        if (manager == null) {
            manager = new ConfigManager();
        }
        return manager;
    }

    /**
     * If opening the asset throws IOException, the exception is only printed, nothing is written
     * and the Constant flags keep their defaults.
     */
    public void initSp() {
        Context context = ContextUtils.getContext();
        InputStream in;
        try {
            in = context.getResources().getAssets().open("config.xml");
            readXml2Sp(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getSzServer() {
        return "http://" + getSzIp() + ":" + getSzPort();
    }

    /**
     * Constant.publish picks the key at call time: false, the default until config.xml is read,
     * gives ip_in, and true gives ip_out.
     */
    public String getSzIp() {
        String ip;
        if (!Constant.publish)
            ip = getSzSpUtils().getStringFromSP(IP_IN);
        else ip = getSzSpUtils().getStringFromSP(IP_OUT);
        return ip;
    }

    /**
     * Follows the same flag as getSzIp, so host and port come from the same in or out pair.
     */
    public String getSzPort() {
        String port;
        if (!Constant.publish)
            port = getSzSpUtils().getStringFromSP(PORT_IN);
        else port = getSzSpUtils().getStringFromSP(PORT_OUT);
        return port;
    }

    /**
     * Same pattern as getSzServer, reading the store named by GALDANO_EDITION.
     */
    public String getDServer() {
        return "http://" + getDIp() + ":" + getDPort();
    }

    public String getDIp() {
        String ip;
        if (!Constant.publish)
            ip = getDSpUtils().getStringFromSP(IP_IN);
        else ip = getDSpUtils().getStringFromSP(IP_OUT);
        return ip;
    }

    public String getDPort() {
        String port;
        if (!Constant.publish)
            port = getDSpUtils().getStringFromSP(PORT_IN);
        else port = getDSpUtils().getStringFromSP(PORT_OUT);
        return port;
    }

    public String getFzServer() {
        return "http://" + getFzIp() + ":" + getFzPort();
    }

    public String getFzIp() {
        String ip;
        if (!Constant.publish)
            ip = getFzSpUtils().getStringFromSP(IP_IN);
        else ip = getFzSpUtils().getStringFromSP(IP_OUT);
        return ip;
    }

    public String getFzPort() {
        String port;
        if (!Constant.publish)
            port = getFzSpUtils().getStringFromSP(PORT_IN);
        else port = getFzSpUtils().getStringFromSP(PORT_OUT);
        return port;
    }

    public String getAqServer() {
        return "http://" + getAqIp() + ":" + getAqPort();
    }

    public String getAqIp() {
        String ip;
        if (!Constant.publish)
            ip = getAqSpUtils().getStringFromSP(IP_IN);
        else ip = getAqSpUtils().getStringFromSP(IP_OUT);
        return ip;
    }

    public String getAqPort() {
        String port;
        if (!Constant.publish)
            port = getAqSpUtils().getStringFromSP(PORT_IN);
        else port = getAqSpUtils().getStringFromSP(PORT_OUT);
        return port;
    }


    // 版本参数sp
    public SPUtils getSzSpUtils() {
        // Each store is named after its edition constant, so values from config.xml land here only
        // if the file's edition attribute spells the name the same way.
        if (szSpUtils == null) {
            szSpUtils = new SPUtils(SUZHOU_EDITION);
        }
        return szSpUtils;
    }

    public SPUtils getFzSpUtils() {
        if (fzSpUtils == null) {
            fzSpUtils = new SPUtils(FUZHOU_EDITION);
        }
        return fzSpUtils;
    }

    public SPUtils getDSpUtils() {
        if (dSpUtils == null) {
            dSpUtils = new SPUtils(GALDANO_EDITION);
        }
        return dSpUtils;
    }

    public SPUtils getAqSpUtils() {
        if (aqSpUtils == null) {
            aqSpUtils = new SPUtils(ANQING_EDITION);
        }
        return aqSpUtils;
    }

    /**
     * General store named by SP; it holds the current edition, not server settings.
     */
    public SPUtils getSpUtils() {
        if (spUtils == null) {
            spUtils = new SPUtils(SP);
        }
        return spUtils;
    }

    /**
     * readXml2Sp writes made_to_order into the edition's own store, not this one, so this returns
     * only what setCurrentEdition saved.
     */
    public String getCurrentEdition() {
        return getSpUtils().getStringFromSP(MADE_TO_ORDER);
    }

    public void setCurrentEdition(String e) {
        getSpUtils().putString2SP(MADE_TO_ORDER, e);
    }


    /**
     * Each value tag is written to the store opened by the most recent edition tag, so an edition
     * element must come before its values. Unknown tags are skipped, and tag names match
     * regardless of case.
     */
    private void readXml2Sp(InputStream in) {
        // 1. 创建解析器
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            // 2. 初始化解析器
            xmlPullParser.setInput(in, "UTF-8");
            // 3. 读取事件类型
            int eventType = xmlPullParser.getEventType();
            String edition = "";
            SPUtils sharedPreferences = null;
            // Only START_TAG events do any work; the start of the document and end tags just
            // advance the parser.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if (name.equalsIgnoreCase("edition")) {
                            // getAttributeValue(0) takes the first attribute whatever its name, so
                            // attribute order in config.xml matters.
                            edition = xmlPullParser.getAttributeValue(0);
                            sharedPreferences = new SPUtils(edition);
                        } else if (name.equalsIgnoreCase("lat")) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, which the next() call at the end of the loop then steps past.
                            sharedPreferences.putString2SP("lat", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase("lng")) {
                            sharedPreferences.putString2SP("lng", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase("ip_in")) {
                            sharedPreferences.putString2SP("ip_in", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase("port_in")) {
                            sharedPreferences.putString2SP("port_in", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase("ip_out")) {
                            sharedPreferences.putString2SP("ip_out", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase("port_out")) {
                            sharedPreferences.putString2SP("port_out", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase("weather")) {
                            sharedPreferences.putString2SP("weather", xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase(ARCGIS_SERVER_IN)) {
                            sharedPreferences.putString2SP(ARCGIS_SERVER_IN, xmlPullParser.nextText(), edition);
                        } else if (name.equalsIgnoreCase(ARCGIS_SERVER_OUT)) {
                            sharedPreferences.putString2SP(ARCGIS_SERVER_OUT, xmlPullParser.nextText(), edition);
                        }else if (name.equalsIgnoreCase(MADE_TO_ORDER)){
                            sharedPreferences.putString2SP(MADE_TO_ORDER,xmlPullParser.nextText(),edition);
                        }else if (name.equalsIgnoreCase("debug")){
                            String text = xmlPullParser.nextText();
                            sharedPreferences.putString2SP("debug",text,edition);
                            // Boolean.valueOf gives true only for the text true in any letter
                            // case; yes or 1 would give false.
                            Constant.debug=Boolean.valueOf(text);
                        }else if (name.equalsIgnoreCase("publish")){
                            String text = xmlPullParser.nextText();
                            sharedPreferences.putString2SP("publish",text,edition);
                            // publish is one global flag: if several editions set it, the last one
                            // read wins, and it decides between the in and out keys for every
                            // edition's getters.
                            Constant.publish=Boolean.valueOf(text);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = xmlPullParser.next();
            }
            // Reached only after the whole document has parsed; any exception jumps to the catch,
            // keeping the values already written.
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
