/*
 * Converts UserItem objects to and from JSON objects with fourteen fixed keys. The constructor
 * fetches one delegate adapter per value type from Moshi, and all reading and writing goes through
 * those delegates. fromJson walks the object once, matches each key against options and buffers
 * values in local variables, then copies them onto a freshly built UserItem. toJson emits the same
 * fourteen keys in the same order. Keys not listed in options are skipped while reading.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Its only state is the delegates created at construction, all held in read-only fields, so one
 * instance is reused for every fromJson and toJson call.
 */
class UserItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserItem>() {
    /**
     * The order of keys sets the indices that selectName returns and that the when in fromJson
     * branches on: accountId is 0 and username is 13. Inserting or reordering a key without
     * renumbering the branches would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId",
            "coltAccountId",
            "coltUserId",
            "email",
            "firstName",
            "id",
            "isInternationalUser",
            "isValidBackOfficeUser",
            "isValidInstallPortalUser",
            "lastName",
            "parentAccountId",
            "roles",
            "timezone",
            "username")

    /**
     * Shared by accountId, coltAccountId, coltUserId and id. The trailing name only labels this
     * lookup in Moshi error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "accountId")

    /**
     * Shared by email, firstName, lastName, timezone and username, and a null result for any of
     * them is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Only isInternationalUser uses this boxed-type adapter, so a JSON null for it is accepted
     * instead of rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isInternationalUser")

    /**
     * Serves isValidBackOfficeUser and isValidInstallPortalUser, and fromJson rejects a null
     * result for either.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isValidBackOfficeUser")

    /**
     * Only parentAccountId uses this boxed-type adapter, so a JSON null for it is kept instead of
     * raising an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "parentAccountId")

    /**
     * The element type is the boxed Integer because a generic List parameter cannot be a primitive
     * type.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "roles")

    override fun toString(): String = "GeneratedJsonAdapter(UserItem)"

    /**
     * A key whose value is null for a non-nullable property raises JsonDataException with the
     * reader path. A missing key raises nothing and leaves that property at its UserItem default.
     * If a key repeats, the last occurrence wins because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): UserItem {
        var accountId: Long? = null
        var coltAccountId: Long? = null
        var coltUserId: Long? = null
        var email: String? = null
        var firstName: String? = null
        var id: Long? = null
        var isInternationalUser: Boolean? = null
        // The _set flags tell 'key present with null' apart from 'key absent', which a null local
        // alone cannot do. Only the two nullable properties need them; the other locals use null
        // to mean absent.
        var isInternationalUser_set = false
        var isValidBackOfficeUser: Boolean? = null
        var isValidInstallPortalUser: Boolean? = null
        var lastName: String? = null
        var parentAccountId: Long? = null
        var parentAccountId_set = false
        var roles: List<Int>? = null
        var timezone: String? = null
        var username: String? = null
        // beginObject throws if the next token is not an object, so a top-level array or scalar
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index in options when it matches. On no
            // match it returns -1 without consuming the key, which is why the -1 branch calls
            // skipName first.
            when (reader.selectName(options)) {
                0 -> accountId = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'accountId' was null at ${reader.path}")
                1 -> coltAccountId = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'coltAccountId' was null at ${reader.path}")
                2 -> coltUserId = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'coltUserId' was null at ${reader.path}")
                3 -> email = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'email' was null at ${reader.path}")
                4 -> firstName = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'firstName' was null at ${reader.path}")
                5 -> id = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'id' was null at ${reader.path}")
                // A JSON null is stored as null here and still marks the key as seen.
                6 -> {
                    isInternationalUser = nullableBooleanAdapter.fromJson(reader)
                    isInternationalUser_set = true
                }
                7 -> isValidBackOfficeUser = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'isValidBackOfficeUser' was null at ${reader.path}")
                8 -> isValidInstallPortalUser = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'isValidInstallPortalUser' was null at ${reader.path}")
                9 -> lastName = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'lastName' was null at ${reader.path}")
                10 -> {
                    parentAccountId = nullableLongAdapter.fromJson(reader)
                    parentAccountId_set = true
                }
                11 -> roles = listOfIntAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'roles' was null at ${reader.path}")
                12 -> timezone = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'timezone' was null at ${reader.path}")
                13 -> username = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'username' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown keys of any shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader sits after this object for any enclosing
        // parser.
        reader.endObject()
        // Values are copied onto a default-constructed UserItem instead of being passed to a
        // constructor. Each elvis falls back to the property's current value, so an absent key
        // leaves whatever UserItem() set.
        val result = UserItem()
        result.accountId = accountId ?: result.accountId
        result.coltAccountId = coltAccountId ?: result.coltAccountId
        result.coltUserId = coltUserId ?: result.coltUserId
        result.email = email ?: result.email
        result.firstName = firstName ?: result.firstName
        result.id = id ?: result.id
        result.isInternationalUser = if (isInternationalUser_set) {
            isInternationalUser
        } else  result.isInternationalUser
        result.isValidBackOfficeUser = isValidBackOfficeUser ?: result.isValidBackOfficeUser
        result.isValidInstallPortalUser = isValidInstallPortalUser ?: result.isValidInstallPortalUser
        result.lastName = lastName ?: result.lastName
        // Example: {"parentAccountId": null} sets the flag, so null overwrites the default. With
        // the key missing the flag stays false and the default survives.
        result.parentAccountId = if (parentAccountId_set) parentAccountId else result.parentAccountId
        result.roles = roles ?: result.roles
        result.timezone = timezone ?: result.timezone
        result.username = username ?: result.username
        return result
    }

    /**
     * Writes all fourteen keys every time, in the same order as options. Nullable properties are
     * handed to their delegate as they are, so whether a null is written depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.name("coltAccountId")
        longAdapter.toJson(writer, value.coltAccountId)
        writer.name("coltUserId")
        longAdapter.toJson(writer, value.coltUserId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("isInternationalUser")
        nullableBooleanAdapter.toJson(writer, value.isInternationalUser)
        writer.name("isValidBackOfficeUser")
        booleanAdapter.toJson(writer, value.isValidBackOfficeUser)
        writer.name("isValidInstallPortalUser")
        booleanAdapter.toJson(writer, value.isValidInstallPortalUser)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("parentAccountId")
        nullableLongAdapter.toJson(writer, value.parentAccountId)
        writer.name("roles")
        listOfIntAdapter.toJson(writer, value.roles)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }
}
