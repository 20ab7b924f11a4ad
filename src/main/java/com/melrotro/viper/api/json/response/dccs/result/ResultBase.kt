/*
 * Marker type shared by the response result classes; it declares no members.
 */
package com.melrotro.viper.api.json.response.dccs.result

interface ResultBase {
}
