package com.jalriren.chat.dating.messenger.model.entity

import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.nio.file.Files

/** The store App opens: MyObjectBox's model with the five entities, on the JVM's native ObjectBox. */
class MyObjectBoxTest {
    private lateinit var dir: File
    private lateinit var store: BoxStore

    @Before
    fun open() {
        // The registry serves ObjectBox's JVM native library for x86_64 only.
        assumeTrue(
            "ObjectBox's JVM native library is served for x86_64 only",
            System.getProperty("os.arch").matches(Regex("amd64|x86_64"))
        )
        dir = Files.createTempDirectory("objectbox").toFile()
        store = MyObjectBox.builder().directory(dir).build()
    }

    @After
    fun close() {
        if (::store.isInitialized) store.close()
        if (::dir.isInitialized) BoxStore.deleteAllFiles(dir)
    }

    @Test
    fun ownerUserIsStoredUnderIdOne() {
        val box = store.boxFor(OwnerUser::class.java)
        box.put(OwnerUser(uid = "u1", name = "Sara", avatars = arrayListOf("a.jpg")).apply { id = 1 })
        val read = box.get(1)
        assertEquals("u1", read.uid)
        assertEquals("Sara", read.name)
        assertEquals(listOf("a.jpg"), read.avatars)
    }

    @Test
    fun messagesAreFoundByTheirProperties() {
        val box = store.boxFor(Message::class.java)
        box.put(Message(receiverUid = "u2", senderUid = "u1", text = "hi"))
        box.put(Message(receiverUid = "u3", senderUid = "u1", text = "other"))
        val found = box.query(Message_.receiverUid.equal("u2").and(Message_.senderUid.equal("u1"))).build().find()
        assertEquals(listOf("hi"), found.map { it.text })
        store.boxFor(Contact::class.java).put(Contact(uid = "u2", name = "Ali"))
        assertNotNull(store.boxFor(Contact::class.java).query(Contact_.uid.equal("u2")).build().findFirst())
        store.boxFor(MessageCount::class.java).put(MessageCount("u2", 3))
        assertEquals(3L, store.boxFor(MessageCount::class.java).query(MessageCount_.contactUid.equal("u2")).build().findFirst()!!.count)
        store.boxFor(UploadingMessage::class.java).put(UploadingMessage(text = "up"))
        assertEquals(1L, store.boxFor(UploadingMessage::class.java).count())
    }
}
