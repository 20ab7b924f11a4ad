/*
 * Enumerates Air ID entry, OBD instruction and device testing steps, each given an integer built
 * from the dotted suffix of its name, such as 5_6_1 giving 561.
 */
package com.melrotro.viper.model

enum class ViperConnectInstallationFlow(number: Int) {
    SCAN_AIR_ID_5_2(52),
    SCAN_AIR_ID_QR_CODE_5_3(53),
    ENTER_AIR_ID_MANUALLY_5_4(54),
    DEVICE_AVAILABLE_5_5(55),
    OBD_INSTRUCTIONS_MAIN_5_6(56),
    OBD_INSTRUCTIONS_ENTER_VIN_5_6_1(561),
    OBD_INSTRUCTIONS_SCAN_VIN_5_6_2(562),
    OBD_INSTRUCTIONS_SELECT_YEAR_5_6_3(563),
    OBD_INSTRUCTIONS_SELECT_MAKE_5_6_4(564),
    OBD_INSTRUCTIONS_SELECT_MODEL_5_6_5(565),
    OBD_INSTRUCTIONS_PORT_IMAGE_5_6_6(566),
    TESTING_DEVICE_5_7(57),
    TESTING_DEVICE_RESULT_5_7_1(571);
}
