/*
 * Declares a ResultBase type that has no fields or members of its own.
 */
package com.melrotro.viper.api.json.response.dccs.result

class EmptyResult : ResultBase
