/*
 * Decodes one device message given as a hex string into a rainfall, water quality or water level
 * entity, chosen by the flag byte. Parser reads the flag and a little-endian length, cuts out the
 * payload and reads fixed hex offsets in it. hexToLong assembles up to four bytes little-endian,
 * and hexToString turns bytes into decimal digits.
 */
package cn.galdano.water.aq.monitor;

import android.os.Parcelable;

import cn.galdano.water.monitor.entity.RainFallData;
import cn.galdano.water.monitor.entity.WaterLevelData;
import cn.galdano.water.monitor.entity.WaterQualityData;
import cn.galdano.water.util.LogUtils;

public class MonitorDataParser {

	private static final String TAG = "MonitorDataParser";

	private static MonitorDataParser parser;

	private MonitorDataParser() {
	}

	public static MonitorDataParser instance() {
		if (parser == null)
			parser = new MonitorDataParser();
		return parser;
	}

	public Parcelable Parser(String mainMessageString) { //MainMassageString=snnnnnnnnnnnnnn（*17）+flag（2）+len（4）+mass（2*len）
		// A flag other than 02, 03 or 04 matches no case, and Parser returns null.
		String flagString = mainMessageString.substring(16, 18);	//请求序号16字节后的第flag字节数
 		// Length is a 2-byte little-endian byte count, doubled into hex characters; e.g. 1300
 		// reads as 0x0013 = 19 bytes, so the payload spans characters 24 to 61. A shorter string
 		// throws StringIndexOutOfBoundsException.
 		String massString = mainMessageString.substring(24, (int) (24 + hexToLong(mainMessageString.substring(20, 22), mainMessageString.substring(22, 24), "00", "00") * 2)); //content是payload+crc

		WaterQualityData mWaterQualityData = null;
		RainFallData mRainFallData = null;
		WaterLevelData mWaterLevelData = null;

		// In every case, payload characters 0 to 21 are 11 bytes that hexToString turns into the
		// phone, e.g. 0103 gives 13.
		switch (flagString) {
			case "02":
				//雨量监测仪器
				String mPhoneNumberString = hexToString(massString.substring(0, 22)).toString();
				// Both rainfall values are 4-byte little-endian counts scaled by 0.1, e.g.
				// E8030000 gives 1000, stored as 100.0.
				double mRainFallString = hexToLong(massString.substring(22, 24), massString.substring(24, 26), massString.substring(26, 28), massString.substring(28, 30)) * 0.1;
				double mTotalRainFallString = hexToLong(massString.substring(30, 32), massString.substring(32, 34), massString.substring(34, 36), massString.substring(36, 38)) * 0.1;

				mRainFallData = new RainFallData();
				mRainFallData.setPhone(mPhoneNumberString);
				mRainFallData.setRainfall(mRainFallString);
				mRainFallData.setTotalrainfall(mTotalRainFallString);

				LogUtils.debug(TAG, "mMainMessageString.substring(0,22):" + massString.substring(0, 22).toString() + "    &&&&&&mMainMessageString:" + massString + "     &&&&&mPhoneNumberString:" + mPhoneNumberString + "   &&&&mRainFallString:" + mRainFallString + "      &&&&&&&mTotalRainFallString:" + mTotalRainFallString);
				break;
			case "03":
				//水质监测仪器
				String mWaterLevelPhoneNumberString = hexToString(massString.substring(0, 22));
				// Two 2-byte values, then five 4-byte values from offset 30; none are scaled, so
				// raw integers are stored.
				double mAlarmPressure = hexToLong(massString.substring(22, 24), massString.substring(24, 26), "00", "00");   //输出电压值OL1
				double mBatteryElectricity = hexToLong(massString.substring(26, 28), massString.substring(28, 30), "00", "00"); //电池电量OL2
				double mPH = hexToLong(massString.substring(30, 32), massString.substring(32, 34), massString.substring(34, 36), massString.substring(36, 38));  //PH
				double mNH4 = hexToLong(massString.substring(38, 40), massString.substring(40, 42), massString.substring(42, 44), massString.substring(44, 46)); //氨氮
				double mTemperature = hexToLong(massString.substring(46, 48), massString.substring(48, 50), massString.substring(50, 52), massString.substring(52, 54)); //温度
				double mCOD = hexToLong(massString.substring(54, 56), massString.substring(56, 58), massString.substring(58, 60), massString.substring(60, 62));//COD
				double mTSS = hexToLong(massString.substring(62, 64), massString.substring(64, 66), massString.substring(66, 68), massString.substring(68, 70));//TSS

				mWaterQualityData = new WaterQualityData();
				mWaterQualityData.setPhone(mWaterLevelPhoneNumberString);
				mWaterQualityData.setAlarmPressure(mAlarmPressure);
				mWaterQualityData.setBatteryElectricity(mBatteryElectricity);
				mWaterQualityData.setPH(mPH);
				mWaterQualityData.setNH4(mNH4);
				mWaterQualityData.setTemperature(mTemperature);
				mWaterQualityData.setCOD(mCOD);
				mWaterQualityData.setTSS(mTSS);

				break;
			case "04":
				//水位监测仪器
				String mWaterLevelString = hexToString(massString.substring(0, 22));
				// Four consecutive 2-byte values, converted to float without scaling.
				float mVoltage = hexToLong(massString.substring(22, 24), massString.substring(24, 26), "00", "00");
				float mHeight = hexToLong(massString.substring(26, 28), massString.substring(28, 30), "00", "00");
				float mNowValue = hexToLong(massString.substring(30, 32), massString.substring(32, 34), "00", "00");
				float mLastValue = hexToLong(massString.substring(34, 36), massString.substring(36, 38), "00", "00");
				mWaterLevelData = new WaterLevelData();
				mWaterLevelData.setHeight(mHeight);
				mWaterLevelData.setPhone(mWaterLevelString);
				mWaterLevelData.setLastValue(mLastValue);
				mWaterLevelData.setNowValue(mNowValue);
				mWaterLevelData.setValtage(mVoltage);
				break;
		}

		// Each case builds only one entity, so for a known flag exactly one branch here returns
		// non-null.
		if (mRainFallData != null) {
			return mRainFallData;
		} else if (mWaterLevelData != null) {
			return mWaterLevelData;
		} else if (mWaterQualityData != null) {
			return mWaterQualityData;
		} else
			return null;
	}

	private long hexToLong(String b1, String b2, String b3, String b4) {   //四位十六进制
		/* 十六进制字符串转化为十进制数值 */
		StringBuffer mStringBuffer = new StringBuffer();
		// Reverses byte order so b1 is least significant, e.g. (34,12,00,00) gives 00001234 =
		// 4660; at most 8 hex digits, so the result is never negative, while non-hex input throws
		// NumberFormatException.
		mStringBuffer.append(b4).append(b3).append(b2).append(b1);
		return Long.parseLong(mStringBuffer.toString(), 16);
	}

	private String hexToString(String mString) {   //每个字节的十六进制值以十进制数字拼接
		StringBuffer mStringBuffer = new StringBuffer();
		// A trailing odd character is ignored; a byte of 10 or more yields two or three digits,
		// e.g. 0A gives 10.
		for (int i = 0; i < mString.length() / 2; i++) {
			mStringBuffer.append(Long.parseLong(mString.substring(i * 2, (i + 1) * 2), 16));
		}
		return mStringBuffer.toString();
	}
}
