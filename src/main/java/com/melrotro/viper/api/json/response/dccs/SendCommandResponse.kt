/*
 * Command response that starts with an empty CommandResult and derives a status, a sequence number
 * and an app message from errors and the nested device data.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.api.json.response.dccs.result.CommandResult
import com.melrotro.viper.interfaces.AppMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendCommandResponse : ResponseBase<CommandResult>() {

    private var _results: CommandResult? = CommandResult()

    override var results: CommandResult?
        get() = _results
        set(value) {
            this._results = value
        }

    /**
     * Maps the first error code through ColtStatus.fromId; null or empty errors give OK.
     */
    val coltStatus: ColtStatus
        get() = errors?.let {
            if (it.isNotEmpty()) {
                ColtStatus.fromId(it[0].code)
            }
            else {
                ColtStatus.OK
            }
        } ?: ColtStatus.OK

    val commandSequenceNumber: String?
        get() = _results?.device?.commandSequenceNumber

    /**
     * Decodes the first non-null of four deviceStatus message fields in the order listed, or null
     * if results, device, deviceStatus or all four are null.
     */
    val appMessage: AppMessage?
        get() = _results?.device?.deviceStatus?.let {
            (it.appMessage ?: it.appMessage_D2D ?: it.appMessage_ESP2_Active ?: it.appMessage_ESP2_Current)?.let { message ->
                AppMessage.decode(message)
            }
        }
}
