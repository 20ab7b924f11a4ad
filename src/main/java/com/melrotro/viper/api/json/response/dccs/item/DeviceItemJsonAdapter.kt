/*
 * Converts between JSON objects and DeviceItem instances for Moshi. Reading matches each key
 * against a fixed table of 34 names, and writing emits all 34 keys in that same order. Three
 * delegate adapters handle required strings, optional strings and booleans; they are obtained once
 * from the supplied Moshi and shared by both directions. fromJson keeps each key's value in a
 * local, then builds a DeviceItem with its no-argument constructor and overwrites only the
 * properties whose keys appeared, so absent keys leave the class defaults in place. toJson must be
 * given a non-null value, and nullable values need the adapter wrapped with nullSafe().
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON serializer and deserializer for the [DeviceItem] class.
 */
public class DeviceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceItem>() {
    /**
     * Key table for selectName, where a key's position is its branch number in fromJson, e.g.
     * "esn" is 9 and "vin" is 33. Inserting or reordering a name shifts every later branch, so the
     * when block must change to match. Names not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId",
        "accountName", "airId", "assetId", "coltAccountId", "coltAssetId",
        "coltDeviceId", "configId", "deviceIp", "esn", "externalType", "id",
        "installDate", "installType", "interfaceType", "isViperConnect", "isdn",
        "lastActionType", "lastKnownAddress", "lastKnownLocation", "licensePlate",
        "licenseState", "motorClubStartDate", "motorClubStatus", "name",
        "newlyAddedToThisAccount", "partnerBranding", "shipDate", "status",
        "uninstallDate", "vehicleMake", "vehicleModel", "vehicleYear", "vin")

    /**
     * Reads and writes the 14 string keys that may not hold JSON null. One instance serves all of
     * them, even though it is requested with the "accountId" field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountId")

    /**
     * Requests the same String type again, but declared nullable, so the 18 optional keys can
     * store a JSON null without the throw used for required keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "deviceIp")

    /**
     * Primitive boolean adapter for isViperConnect and newlyAddedToThisAccount; fromJson turns a
     * JSON null for either into a JsonDataException.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isViperConnect")

    /**
     * Reads one JSON object into a new DeviceItem. Keys may come in any order or not at all. If a
     * key repeats, its last value wins, because every branch simply overwrites its local.
     */
    public override fun fromJson(reader: JsonReader): DeviceItem {
        // A null local means the key has not been read. A required key read from JSON can never
        // leave null here, because a JSON null throws.
        var accountId: String? = null
        var accountName: String? = null
        var airId: String? = null
        var assetId: String? = null
        var coltAccountId: String? = null
        var coltAssetId: String? = null
        var coltDeviceId: String? = null
        var configId: String? = null
        var deviceIp: String? = null
        // Optional keys pair their value with a Set flag, because null alone cannot tell an absent
        // key from an explicit JSON null. The flag lets an explicit null clear the default, while
        // absence keeps it.
        var deviceIpSet: Boolean = false
        var esn: String? = null
        var esnSet: Boolean = false
        var externalType: String? = null
        var externalTypeSet: Boolean = false
        var id: String? = null
        var installDate: String? = null
        var installDateSet: Boolean = false
        var installType: String? = null
        var installTypeSet: Boolean = false
        var interfaceType: String? = null
        var interfaceTypeSet: Boolean = false
        // Booleans are held boxed so that null can stand for an absent key.
        var isViperConnect: Boolean? = null
        var isdn: String? = null
        var isdnSet: Boolean = false
        var lastActionType: String? = null
        var lastKnownAddress: String? = null
        var lastKnownAddressSet: Boolean = false
        var lastKnownLocation: String? = null
        var lastKnownLocationSet: Boolean = false
        var licensePlate: String? = null
        var licenseState: String? = null
        var motorClubStartDate: String? = null
        var motorClubStartDateSet: Boolean = false
        var motorClubStatus: String? = null
        var motorClubStatusSet: Boolean = false
        var name: String? = null
        var newlyAddedToThisAccount: Boolean? = null
        var partnerBranding: String? = null
        var partnerBrandingSet: Boolean = false
        var shipDate: String? = null
        var shipDateSet: Boolean = false
        var status: String? = null
        var uninstallDate: String? = null
        var uninstallDateSet: Boolean = false
        var vehicleMake: String? = null
        var vehicleMakeSet: Boolean = false
        var vehicleModel: String? = null
        var vehicleModelSet: Boolean = false
        var vehicleYear: String? = null
        var vehicleYearSet: Boolean = false
        var vin: String? = null
        var vinSet: Boolean = false
        
        // Consumes the opening brace; the loop then runs until the reader reports no more names in
        // this object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its index, consuming
            // the name on a match. On -1 the name is left pending, which is why the -1 branch
            // skips it explicitly.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Required key: a JSON null throws with a message naming the reader path. A
                    // missing accountId key does not throw, and the DeviceItem default is kept.
                    accountId = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'accountId' was null at ${reader.path}")
                }
                
                1 -> accountName = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'accountName' was null at ${reader.path}")
                2 -> airId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'airId' was null at ${reader.path}")
                3 -> assetId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'assetId' was null at ${reader.path}")
                4 -> coltAccountId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'coltAccountId' was null at ${reader.path}")
                5 -> coltAssetId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'coltAssetId' was null at ${reader.path}")
                6 -> coltDeviceId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'coltDeviceId' was null at ${reader.path}")
                7 -> configId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'configId' was null at ${reader.path}")
                8 -> {
                    // Optional key: a JSON null is accepted and stored, and deviceIpSet records
                    // that the key was present so the null is applied later.
                    deviceIp = nullableStringAdapter.fromJson(reader)
                    deviceIpSet = true
                }
                9 -> {
                    esn = nullableStringAdapter.fromJson(reader)
                    esnSet = true
                }
                10 -> {
                    externalType = nullableStringAdapter.fromJson(reader)
                    externalTypeSet = true
                }
                11 -> id = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'id' was null at ${reader.path}")
                12 -> {
                    installDate = nullableStringAdapter.fromJson(reader)
                    installDateSet = true
                }
                13 -> {
                    installType = nullableStringAdapter.fromJson(reader)
                    installTypeSet = true
                }
                14 -> {
                    interfaceType = nullableStringAdapter.fromJson(reader)
                    interfaceTypeSet = true
                }
                // A JSON null for a boolean is rejected the same way as for required strings.
                15 -> isViperConnect = booleanAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'isViperConnect' was null at ${reader.path}")
                16 -> {
                    isdn = nullableStringAdapter.fromJson(reader)
                    isdnSet = true
                }
                17 -> lastActionType = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'lastActionType' was null at ${reader.path}")
                18 -> {
                    lastKnownAddress = nullableStringAdapter.fromJson(reader)
                    lastKnownAddressSet = true
                }
                19 -> {
                    lastKnownLocation = nullableStringAdapter.fromJson(reader)
                    lastKnownLocationSet = true
                }
                20 -> licensePlate = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'licensePlate' was null at ${reader.path}")
                21 -> licenseState = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'licenseState' was null at ${reader.path}")
                22 -> {
                    motorClubStartDate = nullableStringAdapter.fromJson(reader)
                    motorClubStartDateSet = true
                }
                23 -> {
                    motorClubStatus = nullableStringAdapter.fromJson(reader)
                    motorClubStatusSet = true
                }
                24 -> name = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'name' was null at ${reader.path}")
                25 -> newlyAddedToThisAccount = booleanAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'newlyAddedToThisAccount' was null at " +
                    reader.path)
                26 -> {
                    partnerBranding = nullableStringAdapter.fromJson(reader)
                    partnerBrandingSet = true
                }
                27 -> {
                    shipDate = nullableStringAdapter.fromJson(reader)
                    shipDateSet = true
                }
                28 -> status = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'status' was null at ${reader.path}")
                29 -> {
                    uninstallDate = nullableStringAdapter.fromJson(reader)
                    uninstallDateSet = true
                }
                30 -> {
                    vehicleMake = nullableStringAdapter.fromJson(reader)
                    vehicleMakeSet = true
                }
                31 -> {
                    vehicleModel = nullableStringAdapter.fromJson(reader)
                    vehicleModelSet = true
                }
                32 -> {
                    vehicleYear = nullableStringAdapter.fromJson(reader)
                    vehicleYearSet = true
                }
                33 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    vinSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must follow the loop so that the reader is left
        // positioned after this object for a caller that reads further.
        reader.endObject()
        // Starts from a DeviceItem with its own property defaults and overwrites only what the
        // JSON supplied.
        return DeviceItem().apply {
            // For required and boolean keys, a null local can only mean the key was absent, so the
            // elvis keeps the default in that case.
            this.accountId =  accountId ?: this.accountId
            this.accountName = accountName ?: this.accountName
            this.airId = airId ?: this.airId
            this.assetId = assetId ?: this.assetId
            this.coltAccountId = coltAccountId ?: this.coltAccountId
            this.coltAssetId = coltAssetId ?: this.coltAssetId
            this.coltDeviceId = coltDeviceId ?: this.coltDeviceId
            this.configId = configId ?: this.configId
            // For optional keys the Set flag decides: {"deviceIp": null} sets deviceIp to null,
            // while an object without deviceIp leaves the default.
            this.deviceIp = if (deviceIpSet) deviceIp else this.deviceIp
            // Same test as the line above, written in inverted order; both forms assign the read
            // value only when the key was present.
            this.esn = if (!esnSet) this.esn else esn
            this.externalType = if (!externalTypeSet) this.externalType else externalType
            this.id = id ?: this.id
            this.installDate = if (!installDateSet) this.installDate else installDate
            this.installType = if (!installTypeSet) this.installType else installType
            this.interfaceType = if (!interfaceTypeSet) this.interfaceType else interfaceType
            this.isViperConnect = isViperConnect ?: this.isViperConnect
            this.isdn = if (!isdnSet) this.isdn else isdn
            this.lastActionType = lastActionType ?: this.lastActionType
            this.lastKnownAddress = if (!lastKnownAddressSet) this.lastKnownAddress else
                lastKnownAddress
            this.lastKnownLocation = if (!lastKnownLocationSet) this.lastKnownLocation else
                lastKnownLocation
            this.licensePlate = licensePlate ?: this.licensePlate
            this.licenseState = licenseState ?: this.licenseState
            this.motorClubStartDate = if (!motorClubStartDateSet) this.motorClubStartDate else
                motorClubStartDate
            this.motorClubStatus = if (!motorClubStatusSet) this.motorClubStatus else
                motorClubStatus
            this.name = name ?: this.name
            this.newlyAddedToThisAccount = newlyAddedToThisAccount ?:
                    this.newlyAddedToThisAccount
            this.partnerBranding = if (!partnerBrandingSet) this.partnerBranding else
                partnerBranding
            this.shipDate = if (!shipDateSet) this.shipDate else shipDate
            this.status = status ?: this.status
            this.uninstallDate = if (!uninstallDateSet) this.uninstallDate else uninstallDate
            this.vehicleMake = if (!vehicleMakeSet) this.vehicleMake else vehicleMake
            this.vehicleModel = if (!vehicleModelSet) this.vehicleModel else vehicleModel
            this.vehicleYear = if (!vehicleYearSet) this.vehicleYear else vehicleYear
            this.vin = if (!vinSet) this.vin else vin
        }
    }

    /**
     * Writes all 34 keys in the order of options, taking each value straight from the DeviceItem
     * properties.
     */
    override fun toJson(writer: JsonWriter, value: DeviceItem?) {
        // A null DeviceItem is rejected here; wrapping the adapter with nullSafe() writes a JSON
        // null instead of calling this method.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("accountName")
        stringAdapter.toJson(writer, value.accountName)
        writer.name("airId")
        stringAdapter.toJson(writer, value.airId)
        writer.name("assetId")
        stringAdapter.toJson(writer, value.assetId)
        writer.name("coltAccountId")
        stringAdapter.toJson(writer, value.coltAccountId)
        writer.name("coltAssetId")
        stringAdapter.toJson(writer, value.coltAssetId)
        writer.name("coltDeviceId")
        stringAdapter.toJson(writer, value.coltDeviceId)
        writer.name("configId")
        stringAdapter.toJson(writer, value.configId)
        writer.name("deviceIp")
        nullableStringAdapter.toJson(writer, value.deviceIp)
        writer.name("esn")
        nullableStringAdapter.toJson(writer, value.esn)
        writer.name("externalType")
        nullableStringAdapter.toJson(writer, value.externalType)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("installDate")
        nullableStringAdapter.toJson(writer, value.installDate)
        writer.name("installType")
        nullableStringAdapter.toJson(writer, value.installType)
        writer.name("interfaceType")
        nullableStringAdapter.toJson(writer, value.interfaceType)
        writer.name("isViperConnect")
        booleanAdapter.toJson(writer, value.isViperConnect)
        writer.name("isdn")
        nullableStringAdapter.toJson(writer, value.isdn)
        writer.name("lastActionType")
        stringAdapter.toJson(writer, value.lastActionType)
        writer.name("lastKnownAddress")
        nullableStringAdapter.toJson(writer, value.lastKnownAddress)
        writer.name("lastKnownLocation")
        nullableStringAdapter.toJson(writer, value.lastKnownLocation)
        writer.name("licensePlate")
        stringAdapter.toJson(writer, value.licensePlate)
        writer.name("licenseState")
        stringAdapter.toJson(writer, value.licenseState)
        writer.name("motorClubStartDate")
        nullableStringAdapter.toJson(writer, value.motorClubStartDate)
        writer.name("motorClubStatus")
        nullableStringAdapter.toJson(writer, value.motorClubStatus)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("newlyAddedToThisAccount")
        booleanAdapter.toJson(writer, value.newlyAddedToThisAccount)
        writer.name("partnerBranding")
        nullableStringAdapter.toJson(writer, value.partnerBranding)
        writer.name("shipDate")
        nullableStringAdapter.toJson(writer, value.shipDate)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("uninstallDate")
        nullableStringAdapter.toJson(writer, value.uninstallDate)
        writer.name("vehicleMake")
        nullableStringAdapter.toJson(writer, value.vehicleMake)
        writer.name("vehicleModel")
        nullableStringAdapter.toJson(writer, value.vehicleModel)
        writer.name("vehicleYear")
        nullableStringAdapter.toJson(writer, value.vehicleYear)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }


    /**
     * Identifies the adapter by the class it handles, giving "GeneratedJsonAdapter(DeviceItem)".
     * The 43 is only the builder's starting capacity, larger than the 32 characters produced.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("DeviceItem")
            append(')')
        }
    }
}
