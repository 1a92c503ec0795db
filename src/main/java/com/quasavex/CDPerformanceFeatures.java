/*
 * Holds the decoder's performance settings, writing each choice both to app preferences through
 * PrefUtil and to the native decoder through NativeLib. Each setter both saves the value and
 * pushes it to native code with CRD_Set or setParameter. The getters read preferences only and
 * never query native code, so they report what was last stored, not what the decoder currently
 * holds. Parsing and formatting strings are copied into direct ByteBuffers kept in fields before
 * they are handed to native code. One instance is created during class initialization and exposed
 * as shared; its constructor caches NativeLib.instance, which the setters use.
 */
package com.quasavex;

import android.text.TextUtils;

import com.quasavex.utils.PrefUtil;

import java.nio.ByteBuffer;

//-----------------------------------------------------------------------------------------
/**
 * Utility class to encapsulate all of the performance function options and overrides.
 *
 * Methods exposed here handle setting key values of the NativeLib class
 *
 */
public class CDPerformanceFeatures
{

	//-----------------------------------------------------------------------------------------
	public enum CDDataParsing
	{
		/**
		 * These constants are not saved by ordinal; setDataParsing saves explicit option codes (0,
		 * 1, 2, 4, 5, 6, 7) and dataParsingForOption maps them back, so reordering these constants
		 * does not change what stored values mean.
		 */
		disable,
		dlParsing,
		jsonParsing,
		strMatchReplace,
		gs1Parsing,
		udiParsing,
		isoParsing
	}

	/**
	 * Saved as the text produced by dpmToString and read back through dpmFromString, so a renamed
	 * constant needs both string tables kept in step or stored choices fall back to disable.
	 */
	public enum CDDPM
	{
		disable,
		dotPeenDarkOnLight,
		dotPeenLightOnDark,
		laserChemEtch,
		dotpeenAndEtch
	}

	/**
	 * Saved as its ordinal by setVerification and rebuilt with values()[ordinal] by
	 * getVerification, so inserting or reordering constants changes the meaning of values already
	 * in preferences.
	 */
	public enum CDVerifier
	{
		disable,
		iso15415,
		aimdpm
	}

	/**
	 * Each field holds the most recent buffer built for its mode until the next call for that mode
	 * replaces it; getters never read these fields.
	 */
	private ByteBuffer dlParsingBuffer;
	private ByteBuffer jsonParsingBuffer;
	private ByteBuffer strMatchReplaceBuffer;
	private ByteBuffer gs1ParsingBuffer;
	private ByteBuffer udiParsingBuffer;
	private ByteBuffer isoParsingBuffer;
	private ByteBuffer dataFormattingBuffer;

	/**
	 * Used here only to pick a display label in getStringFromPerformanceType.
	 */
	public enum CDPerformanceType
	{
		undefined,
		lowContrast,
		multicode,
		dpm,
		dlParsing,
		gs1Parsing,
		udiParsing,
		verifier
	}
	//-----------------------------------------------------------------------------------------
	/**
	 * Returns the stored configuration string for the given data parsing mode.
	 * @param pDataParsing parsing type
	 * @return a string of the parsing option
	 */
	//-----------------------------------------------------------------------------------------
	public String getConfigStringForDataParsing(CDDataParsing pDataParsing)
	{
		// Stays empty for disable, which has no stored configuration string.
		String retValue = "";
		switch (pDataParsing)
		{
			case isoParsing:
			{
				retValue = PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_ISOParsing_String", "");
				break;
			}
			case udiParsing:
			{
				retValue = PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_UDIParsing_String", "");
				break;
			}
			case gs1Parsing:
			{
				retValue = PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_GS1Parsing_String", "");
				break;
			}
			// jsonParsing and dlParsing read the same preference key, because setDataParsing
			// writes both modes' strings under that key, so the last of the two to be set wins.
			case jsonParsing:
			case dlParsing:
			{
				retValue = PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_DataParsing_DLParsing_String", "");
				break;
			}
			case strMatchReplace:
			{
				retValue = PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_StrMatchReplace_String", "");
				break;
			}
			case disable:break;
		}
		return retValue;
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Returns the currently set DPM mode values
	 * @return current DPM mode
	 */
	//-----------------------------------------------------------------------------------------
	public CDDPM getDPM()
	{
		// The default is the text for disable, so an absent preference yields CDDPM.disable, as
		// does any unrecognized stored text in dpmFromString.
		String value = PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_DPM", dpmToString(CDDPM.disable));
		return dpmFromString(value);
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Returns whether data formatting is enabled
	 * @return current stored data formatting option
	 */
	//-----------------------------------------------------------------------------------------
	public boolean getDataFormatting()
	{
		int value = PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_PERF_DataFormatting_Enable" ,0);
		// Only a stored 1 counts as enabled, matching the 1 or 0 that setDataFormatting writes.
		return value == 1;
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Returns the currently set data parsing mode
	 * @return current stored data parsing mode
	 */
	//-----------------------------------------------------------------------------------------
	public CDDataParsing getDataParsing()
	{
		int value = PrefUtil.getStoredSettingsFromPreferencesInt("cdsdk_format_output_option_validation", 0);
		// Example: a stored 5 comes back as gs1Parsing; a stored 3, which no setter writes, comes
		// back as disable.
		return dataParsingForOption(value);
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Returns the currently set low contrast mode values
	 * @return current low contrast mode
	 */
	//-----------------------------------------------------------------------------------------
	public boolean getLowContrast()
	{
		int value = PrefUtil.getStoredSettingsFromPreferencesInt("cdsdk_perf_low_contrast" ,0);
		return value == 1;
	}

	public String getStringFromPerformanceType(CDPerformanceType pType)
	{
		String retValue;
		switch (pType)
		{
			case lowContrast:
			{
				retValue = "Low Contrast";
				break;
			}
			case multicode:
			{
				retValue = "Multicode";
				break;
			}
			case dpm:
			{
				retValue = "DPM";
				break;
			}
			case dlParsing:
			{
				retValue = "Parse DL";
				break;
			}
			case gs1Parsing:
			{
				retValue = "Parse GS1";
				break;
			}
			case udiParsing:
			{
				retValue = "Parse UDI";
				break;
			}
			// Catches undefined and also verifier, which has no label of its own, so both show as
			// "Undefined".
			default:
			{
				retValue = "Undefined";
				break;
			}
		}
		return retValue;
	}

	//-----------------------------------------------------------------------------------------
	/**
	 *
	 * Specify verification mode for generating verification report.
	 * @return CDVerifier verification mode for generating verification report.
	 *
	 */
	//-----------------------------------------------------------------------------------------
	public CDVerifier getVerification()
	{
		int value = PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_PERF_VERIFICATION_TYPE_INT", CDVerifier.disable.ordinal());
		// The stored int is used directly as an index, so it must be a valid ordinal; the default
		// is disable's ordinal when nothing has been saved.
		return CDVerifier.values()[value];
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Set the current DPM mode
	 * @param pDPM Option to apply
	 *
	*/
	//-----------------------------------------------------------------------------------------
	public void setDPM(CDDPM pDPM)
	{
		PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DPM", dpmToString(pDPM));
		// All four DPM flags are reset before one is set, so at most one remains on. Example:
		// dotPeenLightOnDark clears 359 to 362, then sets only 360 to 1.
		clearDpmSettings();
		switch (pDPM)
		{
			case dotPeenDarkOnLight:
			{
				nativeLib.CRD_Set(1, 359, 1);
				break;
			}
			case dotPeenLightOnDark:
			{
				nativeLib.CRD_Set(1, 360, 1);
				break;
			}
			case laserChemEtch:
			{
				nativeLib.CRD_Set(1, 361, 1);
				break;
			}
			case dotpeenAndEtch:
			{
				nativeLib.CRD_Set(1, 362, 1);
				break;
			}
			case disable:
			{
				clearDpmSettings();
				break;
			}
			default:
			{
				clearDpmSettings();
				break;
			}
		}
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Set data formatting string
	 * @param enable to enable format output
	 * @param pFormat format string
	 *
	 */
	//-----------------------------------------------------------------------------------------
	public void setDataFormatting(boolean enable, String pFormat)
	{
		// The trimmed format must be longer than one character. Example: " a " trims to "a" with
		// length 1, so it takes the else branch and turns formatting off.
		if (enable && pFormat != null && !pFormat.trim().equals("") && pFormat.trim().length() > 1)
		{
			PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataFormatting_Enable",1);
			PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataFormatting_String", pFormat);
			nativeLib.CRD_Set(1, 810, 1);
			ByteBuffer strFormatAsByteBuffer = CDUtilities.charsToDirectBuffer(pFormat.toCharArray());
			// Copies the converted characters into a buffer of the same capacity; flip then sets
			// the limit to the bytes written and resets the position to 0 so native code sees
			// exactly the string.
			dataFormattingBuffer = ByteBuffer.allocateDirect(strFormatAsByteBuffer.capacity());
			dataFormattingBuffer.put(strFormatAsByteBuffer);
			dataFormattingBuffer.flip();
			nativeLib.CRD_Set(1, 804, dataFormattingBuffer);
			// clear only resets position and limit; the buffer stays referenced by the field until
			// the next call.
			dataFormattingBuffer.clear();
		}
		else
		{
			PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataFormatting_Enable",0);
			PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataFormatting_String", "");
			nativeLib.CRD_Set(1, 810, 0);
		}
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Specify parsing.
	 * @param pParsing parsing mode to apply
	 * @param pSubsource configuration string for the parsing mode
	 *
	 */
	//-----------------------------------------------------------------------------------------
	public void setDataParsing(CDDataParsing pParsing, String pSubsource)
	{
		// A null or empty configuration becomes "", so the conversion below always gets a char
		// array and the stored preference is never null.
		String source = (TextUtils.isEmpty(pSubsource) ? "" : pSubsource);
      		ByteBuffer strSubsource = CDUtilities.charsToDirectBuffer(source.toCharArray());

		switch (pParsing)
		{
			case strMatchReplace:
			{
				// The code saved here matches the value sent for 811 below and is the code
				// dataParsingForOption turns back into strMatchReplace.
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 4);
				PrefUtil.storeSettingsToPreferences("CDSDK_PERF_StrMatchReplace_String",source);
				strMatchReplaceBuffer = ByteBuffer.allocateDirect(strSubsource.capacity());
				strMatchReplaceBuffer.put(strSubsource);
				strMatchReplaceBuffer.flip();
				nativeLib.CRD_Set(1, 811, 4);
				nativeLib.CRD_Set(1, 805, strMatchReplaceBuffer);
				strMatchReplaceBuffer.clear();
				break;
			}
			case dlParsing:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 1);
				PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataParsing_DLParsing_String", source);
				dlParsingBuffer = ByteBuffer.allocateDirect(strSubsource.capacity());
				dlParsingBuffer.put(strSubsource);
				dlParsingBuffer.flip();
				nativeLib.CRD_Set(1, 811, 1);
				nativeLib.CRD_Set(1, 803, dlParsingBuffer);
				dlParsingBuffer.clear();
				break;
			}
			case jsonParsing:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 2);
				// Shares the DL preference key and the 803 buffer setting with dlParsing; only the
				// option code 2 sets it apart.
				PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataParsing_DLParsing_String", source);
				jsonParsingBuffer = ByteBuffer.allocateDirect(strSubsource.capacity());
				jsonParsingBuffer.put(strSubsource);
				jsonParsingBuffer.flip();
				nativeLib.CRD_Set(1, 811, 2);
				nativeLib.CRD_Set(1, 803, jsonParsingBuffer);
				jsonParsingBuffer.clear();
				break;
			}
			case gs1Parsing:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 5);
				PrefUtil.storeSettingsToPreferences("CDSDK_PERF_GS1Parsing_String", source);
				gs1ParsingBuffer = ByteBuffer.allocateDirect(strSubsource.capacity());
				gs1ParsingBuffer.put(strSubsource);
				gs1ParsingBuffer.flip();
				nativeLib.CRD_Set(1, 811, 5);
				nativeLib.CRD_Set(1, 806, gs1ParsingBuffer);
				gs1ParsingBuffer.clear();
				break;
			}
			case udiParsing:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 6);
				PrefUtil.storeSettingsToPreferences("CDSDK_PERF_UDIParsing_String", source);
				udiParsingBuffer = ByteBuffer.allocateDirect(strSubsource.capacity());
				udiParsingBuffer.put(strSubsource);
				udiParsingBuffer.flip();
				nativeLib.CRD_Set(1, 811, 6);
				nativeLib.CRD_Set(1, 807, udiParsingBuffer);
				udiParsingBuffer.clear();
				break;
			}
			case isoParsing:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 7);
				PrefUtil.storeSettingsToPreferences("CDSDK_PERF_ISOParsing_String", source);
				isoParsingBuffer = ByteBuffer.allocateDirect(strSubsource.capacity());
				isoParsingBuffer.put(strSubsource);
				isoParsingBuffer.flip();
				nativeLib.CRD_Set(1, 811, 7);
				nativeLib.CRD_Set(1, 808, isoParsingBuffer);
				isoParsingBuffer.clear();
				break;
			}
			// Disabling sends only the mode code 0; the previously stored configuration strings
			// and buffers are left as they are.
			case disable:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 0);
				nativeLib.CRD_Set(1, 811, 0);
				break;
			}
			default:
			{
				PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", 0);
				nativeLib.CRD_Set(1, 811, 0);
				break;
			}
		}
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Set the low contrast mode
	 * @param value Option to apply
	 *
	 */
	//-----------------------------------------------------------------------------------------
	public void setLowContrast(boolean value)
	{
		// Saved as 1 or 0 so that getLowContrast's value == 1 test reads it back.
		PrefUtil.storeSettingsToPreferences("cdsdk_perf_low_contrast",value ? 1 : 0);
		nativeLib.CRD_Set(1, 355, value ? 1 : 0);
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Specify verification mode for generating verification report.
	 * @param value verification mode for generating verification report.
	 */
	//-----------------------------------------------------------------------------------------
	public void setVerification(CDVerifier value)
	{
		// The ordinal is kept in verificationType, sent through setParameter with type 35, and
		// then saved; the native return value is discarded.
		verificationType = value.ordinal();
		getNativeValue(35, verificationType);
		PrefUtil.storeSettingsToPreferences("CDSDK_PERF_VERIFICATION_TYPE_INT", verificationType);
	}

	/**
	 * Runs during class initialization; instance below has no initializer, so the object created
	 * here stays stored in it and getInstance later returns the same object.
	 */
	public static final CDPerformanceFeatures shared = getInstance();

	private static CDPerformanceFeatures instance;

	/**
	 * Set by the constructor through getNativeLib, which the setters rely on because they call
	 * this field directly rather than going through getNativeLib.
	 */
	private NativeLib nativeLib;
	// data
	protected int verificationType;

	//region private methods

	private CDDataParsing dataParsingForOption(int pOption)
	{
		// The reverse of the codes written in setDataParsing; 3 and any other unknown code give
		// disable.
		switch (pOption)
		{
			case 0:return CDDataParsing.disable;
			case 1:return CDDataParsing.dlParsing;
			case 2:return CDDataParsing.jsonParsing;
			case 4:return CDDataParsing.strMatchReplace;
			case 5:return CDDataParsing.gs1Parsing;
			case 6:return CDDataParsing.udiParsing;
			case 7:return CDDataParsing.isoParsing;
			default:return CDDataParsing.disable;
		}
	}

	private void clearDpmSettings()
	{
		// Turns off all four DPM flags; setDPM calls this before enabling a single one.
		nativeLib.CRD_Set(1, 359, 0);
		nativeLib.CRD_Set(1, 360, 0);
		nativeLib.CRD_Set(1, 361, 0);
		nativeLib.CRD_Set(1, 362, 0);
	}

	private String dpmToString(CDDPM pDPM)
	{
		String retValue;

		switch (pDPM)
		{
			case dotPeenDarkOnLight:
			{
				retValue = "dotPeenDarkOnLight";
				break;
			}
			case dotPeenLightOnDark:
			{
				retValue = "dotPeenLightOnDark";
				break;
			}
			case laserChemEtch:
			{
				retValue = "laserChemEtch";
				break;
			}
			case dotpeenAndEtch:
			{
				retValue = "dotpeenAndEtch";
				break;
			}
			default:
			{
				// Both disable and any unexpected value map to "disable", the text dpmFromString
				// and getDPM's default expect.
				retValue = "disable";
				break;
			}
		}
		return retValue;
	}

	private CDDPM dpmFromString(String pString)
	{
		// Starts as disable, so text that matches no case leaves disable as the result.
		CDDPM retValue = CDDPM.disable;

		switch (pString)
		{
			case "dotPeenDarkOnLight":
			{
				retValue = CDDPM.dotPeenDarkOnLight;
				break;
			}
			case "dotPeenLightOnDark":
			{
				retValue = CDDPM.dotPeenLightOnDark;
				break;
			}
			case "laserChemEtch":
			{
				retValue = CDDPM.laserChemEtch;
				break;
			}
			case "dotpeenAndEtch":
			{
				retValue = CDDPM.dotpeenAndEtch;
				break;
			}
			case "disable":
			{
				retValue = CDDPM.disable;
				break;
			}
		}
		return retValue;
	}

	private int getNativeValue(int pType, int pValue)
	{
		// Goes through getNativeLib, which fills in the cached reference if it is still null.
		return getNativeLib().setParameter(pType, pValue);
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * CDPerformanceFeatures default constructor. Sets up initial values of the object.
	 */
	//-----------------------------------------------------------------------------------------
	private CDPerformanceFeatures()
	{
		initNativeLib();
	}

	private void initNativeLib()
	{
		getNativeLib();
	}

	private NativeLib getNativeLib()
	{
		if (nativeLib == null)
		{
			// Cached on first use; later calls return the same reference without checking
			// NativeLib.instance again.
			nativeLib = NativeLib.instance;
		}
		return nativeLib;
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	static private synchronized CDPerformanceFeatures getInstance()
	{
		if (instance == null)
		{
			instance = new CDPerformanceFeatures();
		}
		return instance;
	}

	/**
	 * Returns "" when no format is saved or when setDataFormatting last turned formatting off.
	 */
	public String getConfigStringForDataFormatting() { return PrefUtil.getStoredSettingsFromPreferencesString("CDSDK_PERF_DataFormatting_String", ""); }

}
