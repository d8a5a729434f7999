/*
 * Decodes one frame of hex text from a field station into a rainfall, water quality or water level
 * entity. The frame's type code sits at characters 16-18, and a two-byte little-endian body length
 * sits at 20-24; the body starts at character 24. Inside the body, the first 11 bytes become the
 * phone value and the later fields are read as little-endian integers. Parser returns null when
 * the frame is too short, the declared length runs past the text, the type is unknown, or the body
 * is shorter than its type needs.
 */
package cn.galdano.water.monitor;

import android.os.Parcelable;

import cn.galdano.water.monitor.entity.RainFallData;
import cn.galdano.water.monitor.entity.WaterLevelData;
import cn.galdano.water.monitor.entity.WaterQualityData;
import cn.galdano.water.util.LogUtils;

public class MonitorDataParser {
    private static final String TAG = "MonitorDataParser";
    /**
     * Created by instance() on first use and reused for every frame; the parser keeps no state
     * between frames.
     */
    private static MonitorDataParser parser;

    private MonitorDataParser() {

    }

    public static MonitorDataParser instance() {
        if (parser == null) {
            parser = new MonitorDataParser();
        }
        return parser;
    }


    /**
     * 将无人站返回的数据解析成对应的实体类
     *
     * @param message 无人站的原始数据
     * @return 返回值的内容为空时表示数据无效
     */
    public Parcelable Parser(String message) {
        Parcelable parcelable = null;
        // 24 hex characters reach the end of the length field, so any shorter frame cannot be
        // read.
        if (message == null || message.length() < 24) {
            return null;
        }
        String mMessageType = message.substring(16, 18);
        // For example, the characters '13' then '00' give 0x0013 = 19 bytes, so the body is 38 hex
        // characters, which is exactly the minimum the rainfall case needs.
        long mByteLengthMessage = hexToLong(message.substring(20, 22), message.substring(22, 24), "00", "00");
        // Each byte takes two hex characters; a declared length that runs past the text rejects
        // the frame, and any text after the body is ignored.
        if (24 + mByteLengthMessage * 2 > message.length()) {
            return null;
        }
        String mMainMessageString = message.substring(24, (int) (24 + mByteLengthMessage * 2));

        switch (mMessageType) {
            case "02"://雨量数据
                // Body layout is 22 characters of phone plus two 4-byte values: 22 + 8 + 8 = 38
                // characters.
                if (mMainMessageString.length() < 38) {
                    break;
                }
                String mPhoneNumberString1 = hexToString(mMainMessageString.substring(0, 22)).toString();//卡号
                // The raw count is scaled by 0.1, so the bytes '7b','00','00','00' give 123 × 0.1
                // = 12.3, up to floating-point rounding.
                double mRainFallString = 0.1 * (double) hexToLong(mMainMessageString.substring(22, 24), mMainMessageString.substring(24, 26), mMainMessageString.substring(26, 28), mMainMessageString.substring(28, 30));
                double mTotalRainFallString = 0.1 * (double) hexToLong(mMainMessageString.substring(30, 32), mMainMessageString.substring(32, 34), mMainMessageString.substring(34, 36), mMainMessageString.substring(36, 38));
                RainFallData rainFallData = new RainFallData();
                rainFallData.setPhone(mPhoneNumberString1);
                rainFallData.setRainfall(mRainFallString);
                rainFallData.setTotalrainfall(mTotalRainFallString);

                LogUtils.debug(TAG, "mMainMessageString.substring(0,22):" + mMainMessageString.substring(0, 22).toString() + "    &&&&&&mMainMessageString:" + mMainMessageString + "     &&&&&mPhoneNumberString:" + mPhoneNumberString1 + "   &&&&mRainFallString:" + mRainFallString + "      &&&&&&&mTotalRainFallString:" + mTotalRainFallString);

                parcelable = rainFallData;
                break;
            case "03"://水质数据
                // Body layout is 22 characters of phone, two 2-byte fields and five 4-byte fields:
                // 22 + 8 + 40 = 70 characters. These values are stored unscaled.
                if (mMainMessageString.length() < 70) {
                    break;
                }
                String mPhoneNumberString2 = hexToString(mMainMessageString.substring(0, 22));//卡号
                double mAlarmPressureString2 = hexToLong(mMainMessageString.substring(22, 24), mMainMessageString.substring(24, 26), "00", "00");//报警气压
                double mBatteryElectricityString = hexToLong(mMainMessageString.substring(26, 28), mMainMessageString.substring(28, 30), "00", "00");//电池电量
                double mPHString = hexToLong(mMainMessageString.substring(30, 32), mMainMessageString.substring(32, 34), mMainMessageString.substring(34, 36), mMainMessageString.substring(36, 38));//pH
                double mNH4String = hexToLong(mMainMessageString.substring(38, 40), mMainMessageString.substring(40, 42), mMainMessageString.substring(42, 44), mMainMessageString.substring(44, 46));//NH4
                double mTemperatureString = hexToLong(mMainMessageString.substring(46, 48), mMainMessageString.substring(48, 50), mMainMessageString.substring(50, 52), mMainMessageString.substring(52, 54));//温度
                double mCODString = hexToLong(mMainMessageString.substring(54, 56), mMainMessageString.substring(56, 58), mMainMessageString.substring(58, 60), mMainMessageString.substring(60, 62));//COD
                double mTSSString = hexToLong(mMainMessageString.substring(62, 64), mMainMessageString.substring(64, 66), mMainMessageString.substring(66, 68), mMainMessageString.substring(68, 70));//TSS
                WaterQualityData waterQualityString = new WaterQualityData();
                waterQualityString.setPhone(mPhoneNumberString2);
                waterQualityString.setAlarmPressure(mAlarmPressureString2);
                waterQualityString.setBatteryElectricity(mBatteryElectricityString);
                waterQualityString.setPH(mPHString);
                waterQualityString.setNH4(mNH4String);
                waterQualityString.setTemperature(mTemperatureString);
                waterQualityString.setCOD(mCODString);
                waterQualityString.setTSS(mTSSString);

                parcelable = waterQualityString;
                break;
            case "04"://位移液位数据
                // Body layout is 22 characters of phone plus four 2-byte fields: 22 + 16 = 38
                // characters. Each field is read with its upper two bytes forced to '00', so each
                // value is between 0 and 65535.
                if (mMainMessageString.length() < 38) {
                    break;
                }
                String mPhoneNumberString = hexToString(mMainMessageString.substring(0, 22));//卡号
                float mAlarmPressureString = hexToLong(mMainMessageString.substring(22, 24), mMainMessageString.substring(24, 26), "00", "00");//报警气压
                float mAlarmHeightString = hexToLong(mMainMessageString.substring(26, 28), mMainMessageString.substring(28, 30), "00", "00");//报警高度
                float mNowValueString = hexToLong(mMainMessageString.substring(30, 32), mMainMessageString.substring(32, 34), "00", "00");//当前值
                float mLastValueString = hexToLong(mMainMessageString.substring(34, 36), mMainMessageString.substring(36, 38), "00", "00");//上次值
                WaterLevelData waterLevelData = new WaterLevelData();
                waterLevelData.setHeight(mAlarmHeightString);
                waterLevelData.setPhone(mPhoneNumberString);
                waterLevelData.setLastValue(mLastValueString);
                waterLevelData.setNowValue(mNowValueString);
                // The value read as alarm pressure is stored through setValtage, and the alarm
                // height through setHeight.
                waterLevelData.setValtage(mAlarmPressureString);

                parcelable = waterLevelData;
                break;
        }
        // Stays null when the type is unknown or the body is too short, and the method's own doc
        // treats null as invalid data.
        return parcelable;
    }

    /**
     * 将按小端顺序排列的四个十六进制字节拼接成长整型
     */
    private long hexToLong(String str1, String str2, String str3, String str4) {
        // The four pairs are joined in reverse order, so ('34','12','00','00') becomes '00001234'
        // = 4660. At most 8 hex digits fit comfortably in a long. A pair that is not hex throws
        // NumberFormatException out through Parser.
        long longStr = Long.parseLong(new StringBuffer(str4).append(str3).append(str2).append(str1).toString(), 16);
        return longStr;
    }

    /**
     * Turns each byte into its decimal number and joins the digits with no padding, so '0d01'
     * becomes '131'; a lone trailing character is dropped.
     */
    private String hexToString(String content) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int j = 0; j < content.length() / 2; j++) {
            stringBuffer.append(Long.parseLong(content.substring((2 * j), (2 * (j + 1))), 16));
        }
        return stringBuffer.toString();
    }
}
