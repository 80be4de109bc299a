/*
 * Converts ImageUploadRequest to and from a JSON object with Moshi, using one delegate adapter per
 * property. Reading fills a nullable local for each known name and skips unknown names. It then
 * rejects the object if any of the nine properties is absent or null, listing every missing name
 * in one JsonDataException. Writing emits all nine names in declaration order, each value through
 * its adapter.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ImageUploadRequestJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ImageUploadRequest>("KotshiJsonAdapter(ImageUploadRequest)") {
    private val verificationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val pictureAdapter: JsonAdapter<java.io.File> = moshi.adapter(java.io.File::class.java)
    private val mainContextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    // javaObjectType requests the boxed Boolean adapter, so a JSON null reads as null and is
    // reported as a missing field instead of failing inside the primitive adapter; the same holds
    // for the next two flags.
    private val requiredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)
    private val uploadOnLastAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)
    private val savePictureAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val languageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val imageDataAdapter: JsonAdapter<ImageUploadData> = moshi.adapter(ImageUploadData::class.java)
    // The order here fixes the indices selectName returns, 0 for verificationId through 8 for
    // imageData, and the when below must match it.
    private val options: JsonReader.Options = JsonReader.Options.of("verificationId", "picture", "mainContext", "required", "uploadOnLast", "savePicture", "type", "language", "imageData")

    override fun fromJson(reader: JsonReader): ImageUploadRequest? {
        // nextNull consumes a JSON null standing for the whole object and yields null instead of a
        // request.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var verificationId: String? = null
        var picture: java.io.File? = null
        var mainContext: String? = null
        var required: Boolean? = null
        var uploadOnLast: Boolean? = null
        var savePicture: Boolean? = null
        var type: String? = null
        var language: String? = null
        var imageData: ImageUploadData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value; -1 marks a name outside options, which
            // selectName leaves unconsumed, hence skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> verificationId = verificationIdAdapter.fromJson(reader)
                1 -> picture = pictureAdapter.fromJson(reader)
                2 -> mainContext = mainContextAdapter.fromJson(reader)
                3 -> required = requiredAdapter.fromJson(reader)
                4 -> uploadOnLast = uploadOnLastAdapter.fromJson(reader)
                5 -> savePicture = savePictureAdapter.fromJson(reader)
                6 -> type = typeAdapter.fromJson(reader)
                7 -> language = languageAdapter.fromJson(reader)
                8 -> imageData = imageDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errors stays null while every field is present; each missing name is added to the
        // builder, so an object lacking both type and language reports both in one message.
        var errors: StringBuilder? = null
        if (verificationId == null) errors = errors.appendNullableError("verificationId")
        if (picture == null) errors = errors.appendNullableError("picture")
        if (mainContext == null) errors = errors.appendNullableError("mainContext")
        if (required == null) errors = errors.appendNullableError("required")
        if (uploadOnLast == null) errors = errors.appendNullableError("uploadOnLast")
        if (savePicture == null) errors = errors.appendNullableError("savePicture")
        if (type == null) errors = errors.appendNullableError("type")
        if (language == null) errors = errors.appendNullableError("language")
        if (imageData == null) errors = errors.appendNullableError("imageData")
        // The path is appended after endObject, so it gives where this object sits in the
        // document.
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The non-null assertions cannot fail here, because any null field was reported and thrown
        // above.
        val result = ImageUploadRequest(verificationId = verificationId!!, picture = picture!!, mainContext = mainContext!!, required = required!!, uploadOnLast = uploadOnLast!!, savePicture = savePicture!!, type = type!!, language = language!!, imageData = imageData!!)
        return result
    }

    // A null request writes JSON null; otherwise all nine names are written, none skipped.
    override fun toJson(writer: JsonWriter, value: ImageUploadRequest?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("verificationId")
        verificationIdAdapter.toJson(writer, value.verificationId)
        writer.name("picture")
        pictureAdapter.toJson(writer, value.picture)
        writer.name("mainContext")
        mainContextAdapter.toJson(writer, value.mainContext)
        writer.name("required")
        requiredAdapter.toJson(writer, value.required)
        writer.name("uploadOnLast")
        uploadOnLastAdapter.toJson(writer, value.uploadOnLast)
        writer.name("savePicture")
        savePictureAdapter.toJson(writer, value.savePicture)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.name("imageData")
        imageDataAdapter.toJson(writer, value.imageData)
        writer.endObject()
    }
}
