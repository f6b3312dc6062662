/*
 * Describes five stored entity types to the ObjectBox library and returns a store builder
 * configured with them. builder() asks getModel() for the serialized model bytes and passes them
 * to the BoxStoreBuilder constructor. It then registers each entity's info object in the same
 * order the model lists the entities. getModel() first records the highest entity, index and
 * relation ids, then calls one build method per entity on a single shared ModelBuilder. Each build
 * method opens an entity, adds its properties with fixed id and uid pairs, and closes it with
 * entityDone. Everything lives in locals, so each call to builder() builds the model again from
 * scratch and returns a new builder.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.ModelBuilder.PropertyBuilder;

// Builds the database model (entities and their properties) and the store builder that uses it.
public class MyObjectBox {

    /**
     * The model has to exist before the store builder, because the constructor takes its bytes.
     * The five entity infos are registered only after that. The builder is returned without being
     * built, so callers can still set options on it before opening a store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        Contact_ contact = Contact_.__INSTANCE;
        // Holding Contact_ in a local has the same effect as the inline registrations that follow;
        // only the order of the five calls is visible here.
        builder.entity(contact);
        builder.entity(Message_.__INSTANCE);
        builder.entity(MessageCount_.__INSTANCE);
        builder.entity(OwnerUser_.__INSTANCE);
        builder.entity(UploadingMessage_.__INSTANCE);
        return builder;
    }

    /**
     * Returns the finished model as bytes. The three last-id pairs are set first, and then the
     * entities are added in ascending entity id order, from Contact (2) to UploadingMessage (6).
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // last entity, index and relation ids with their uids
        modelBuilder.lastEntityId(7, 4926677213248474900L);
        // The index ids used below are 2, 3 and 4 in Message, 5 in MessageCount, 7 in Contact, and
        // 8, 9 and 10 in UploadingMessage. The value 11 sits above the highest of these, 10. Ids 1
        // and 6 appear on no property here.
        modelBuilder.lastIndexId(11, 1317963346722801754L);
        // Both parts are zero, and no entity below declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        // The entity ids set by these five calls run from 2 to 6, all below the last entity id 7
        // given above. Each method must end with entityDone before the next one opens an entity on
        // the same builder.
        buildEntityContact(modelBuilder);
        buildEntityMessage(modelBuilder);
        buildEntityMessageCount(modelBuilder);
        buildEntityOwnerUser(modelBuilder);
        buildEntityUploadingMessage(modelBuilder);
        // writes the model table and finishes the flatbuffer
        // FlatBuffers cannot create strings or vectors while a table is open, so the name and the
        // entity vector must be built before startTable.
        // Nine slots are reserved. Fields 0 to 5 and 7 are written, and slots 6 and 8 stay empty.
        // Pads so the 8-byte value lands on an 8-byte boundary. The value 1 is written without any
        // default check, and slot(2) must come after the write so field 2 points at it.
        // Only null skips a field, so the relation pair 0 and 0 is still written.
            // Structs are stored inline, so each one is built right before the addStruct that
            // places it, while the table is still open.
        // Pads so that, once the 4-byte root offset is written, the buffer start is aligned to the
        // largest alignment used.
        // The root offset counts from its own position. With offset() at 100 and the table at 60,
        // the stored value is 100 - 60 + 4 = 44.
        // sizedByteArray rejects a builder that is not marked finished.
        return modelBuilder.build();
    }

    /**
     * Contact has entity id 2. Its last property id, 32, carries the same uid as _id, which is the
     * property with the highest id. The property ids used are 4 to 32 with gaps: 1, 2, 3, 16, 18,
     * 22, 27 and 30 do not appear.
     */
    private static void buildEntityContact(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Contact");
        entityBuilder.id(2, 143075597776063378L);
        entityBuilder.lastPropertyId(32, 5962600291428969659L);
        entityBuilder.flags(1);
        // The flag value 2080 is 2048 + 32. It holds the 2048 bit that receiverUid and senderUid
        // carry alone in the message entities, plus bit 32. It is paired with index id 7.
        PropertyBuilder uidProperty = entityBuilder.property("uid", 9);
        uidProperty.id(23, 6813915729798952708L);
        uidProperty.flags(2080);
        uidProperty.indexId(7, 8487988814612748923L);
        entityBuilder.property("rank", 5).id(4, 3789233072343290335L);
        entityBuilder.property("name", 9).id(5, 9026743574373461195L);
        entityBuilder.property("bio", 9).id(6, 7983103989749519344L);
        entityBuilder.property("gender", 2).id(7, 5431075833822907316L);
        // Type code 30 appears only on the avatar properties, always together with flags 2. Flags
        // 2 also appears on rankColor and crownRatio here, and on the reply type and font in the
        // message entities.
        PropertyBuilder avatarsProperty = entityBuilder.property("avatars", 30);
        avatarsProperty.id(8, 530539000261565637L);
        avatarsProperty.flags(2);
        entityBuilder.property("onlineTime", 6).id(9, 786192752973182164L);
        entityBuilder.property("rankName", 9).id(28, 5828116167213691690L);
        PropertyBuilder rankColorProperty = entityBuilder.property("rankColor", 5);
        rankColorProperty.id(29, 1061569376864798159L);
        rankColorProperty.flags(2);
        PropertyBuilder crownRatioProperty = entityBuilder.property("crownRatio", 7);
        crownRatioProperty.id(31, 8830252310048924542L);
        crownRatioProperty.flags(2);
        // The calls do not follow id order. _id (32) comes right after crownRatio (31), and
        // message (10) follows it, while uid (23) is the first property added.
        entityBuilder.property("_id", 9).id(32, 5962600291428969659L);
        entityBuilder.property("message", 9).id(10, 8215019816535924897L);
        entityBuilder.property("messageTime", 6).id(11, 3178252920277477287L);
        entityBuilder.property("mediaPath", 9).id(12, 1018327691260353590L);
        entityBuilder.property("messageDelivery", 2).id(13, 2822452696055572978L);
        entityBuilder.property("notifCount", 5).id(14, 6061654041949681356L);
        entityBuilder.property("messageType", 2).id(17, 560633093710804298L);
        entityBuilder.property("messageUid", 9).id(19, 4566289313657858529L);
        entityBuilder.property("messageFont", 2).id(24, 817780513194160962L);
        entityBuilder.property("messageTransfer", 2).id(26, 6894047051078018086L);
        entityBuilder.property("muted", 1).id(20, 1888640929423253422L);
        entityBuilder.property("blocked", 1).id(21, 2246438271433366340L);
        // Flags 1 appears only on this property in Contact. The id property of every entity here
        // carries bit 1: four entities use exactly 1, and OwnerUser uses 129.
        PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(15, 8194405403602953194L);
        idProperty.flags(1);
        entityBuilder.property("itemType", 5).id(25, 409309844521862182L);
        // Closes Contact before getModel opens Message on the same ModelBuilder.
        entityBuilder.entityDone();
    }

    /**
     * Message has entity id 3. Its last property id, 47, has the uid of sender_id, the highest id
     * used. The property ids used run from 1 to 47, with 9, 17, 21, 34 to 40, and 45 missing.
     */
    private static void buildEntityMessage(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Message");
        entityBuilder.id(3, 3013884194855263571L);
        entityBuilder.lastPropertyId(47, 4873272893439684811L);
        entityBuilder.flags(1);
        // Message is the entity with the most indexes: uid with index 2 and flags 2080, and
        // receiverUid and senderUid with indexes 3 and 4.
        PropertyBuilder uidProperty = entityBuilder.property("uid", 9);
        uidProperty.id(1, 170718651834226246L);
        uidProperty.flags(2080);
        uidProperty.indexId(2, 7637050031064204549L);
        entityBuilder.property("type", 2).id(2, 2872244435524125126L);
        entityBuilder.property("transfer", 2).id(3, 5256898517759729120L);
        entityBuilder.property("time", 6).id(4, 534819180168433489L);
        entityBuilder.property("text", 9).id(5, 4738894868950264856L);
        entityBuilder.property("extraTextSize", 5).id(6, 1487700767692360147L);
        entityBuilder.property("mediaPath", 9).id(7, 3385673647963861744L);
        entityBuilder.property("mediaAspectRatio", 7).id(27, 5208684858922528695L);
        // Flags 2048 lacks the extra bit 32 that uid carries, so the two uid lookups here differ
        // from uid only in that bit.
        PropertyBuilder receiverUidProperty = entityBuilder.property("receiverUid", 9);
        receiverUidProperty.id(8, 269724939450027974L);
        receiverUidProperty.flags(2048);
        receiverUidProperty.indexId(3, 3262375733163472791L);
        PropertyBuilder senderUidProperty = entityBuilder.property("senderUid", 9);
        senderUidProperty.id(10, 3599713976730915816L);
        senderUidProperty.flags(2048);
        senderUidProperty.indexId(4, 2848438952627061624L);
        entityBuilder.property("senderRank", 5).id(11, 7525910468264866847L);
        entityBuilder.property("senderName", 9).id(12, 4119796124769687691L);
        entityBuilder.property("senderBio", 9).id(13, 3923377178734986669L);
        entityBuilder.property("senderGender", 2).id(14, 1592399252367610806L);
        PropertyBuilder senderAvatarsProperty = entityBuilder.property("senderAvatars", 30);
        senderAvatarsProperty.id(15, 5260782419534154992L);
        senderAvatarsProperty.flags(2);
        entityBuilder.property("senderOnlineTime", 6).id(16, 8454169789036225240L);
        entityBuilder.property("senderRankName", 9).id(43, 5070478972564597750L);
        PropertyBuilder senderRankColorProperty = entityBuilder.property("senderRankColor", 5);
        senderRankColorProperty.id(44, 8553282156226063722L);
        senderRankColorProperty.flags(2);
        PropertyBuilder senderCrownRatioProperty = entityBuilder.property("senderCrownRatio", 7);
        senderCrownRatioProperty.id(46, 1023345349981936231L);
        senderCrownRatioProperty.flags(2);
        // With id 47, this is the highest property id in Message and matches the lastPropertyId
        // pair above.
        entityBuilder.property("sender_id", 9).id(47, 4873272893439684811L);
        entityBuilder.property("contactType", 5).id(41, 7715793681217449663L);
        entityBuilder.property("delivery", 2).id(18, 4427536928157147708L);
        entityBuilder.property("bubble", 2).id(19, 2553217678861587776L);
        PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(20, 6129263584088187981L);
        idProperty.flags(1);
        entityBuilder.property("replyUid", 9).id(22, 8671614568234592756L);
        // replyType and replyFont take flags 2, while the string reply fields around them set no
        // flags.
        PropertyBuilder replyTypeProperty = entityBuilder.property("replyType", 2);
        replyTypeProperty.id(26, 5086149364019092324L);
        replyTypeProperty.flags(2);
        entityBuilder.property("replyName", 9).id(23, 1157559930844934329L);
        entityBuilder.property("replyText", 9).id(24, 744534335683643294L);
        entityBuilder.property("replyMedia", 9).id(25, 7136037511918133108L);
        PropertyBuilder replyFontProperty = entityBuilder.property("replyFont", 2);
        replyFontProperty.id(30, 6395257290628027182L);
        replyFontProperty.flags(2);
        entityBuilder.property("replySenderUid", 9).id(42, 6407654310730310723L);
        entityBuilder.property("edited", 1).id(28, 8502549457606132722L);
        entityBuilder.property("font", 2).id(29, 1495919760726804369L);
        entityBuilder.property("textColor", 5).id(31, 2690876300634949673L);
        entityBuilder.property("bubbleColorStart", 5).id(32, 1370579762987116393L);
        entityBuilder.property("bubbleColorEnd", 5).id(33, 3052269847619619414L);
        // Closes Message so MessageCount can be opened next.
        entityBuilder.entityDone();
    }

    /**
     * MessageCount has entity id 4 and is the only entity here with no entity flags call. Its
     * three property ids run 1, 2, 3 with no gaps, and lastPropertyId 3 carries the uid of its id
     * property.
     */
    private static void buildEntityMessageCount(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MessageCount");
        entityBuilder.id(4, 9127214861664428824L);
        entityBuilder.lastPropertyId(3, 9019519692255245148L);
        // Like the uid properties elsewhere, contactUid takes flags 2080 and an index, here index
        // id 5.
        PropertyBuilder contactUidProperty = entityBuilder.property("contactUid", 9);
        contactUidProperty.id(1, 921499228561253883L);
        contactUidProperty.flags(2080);
        contactUidProperty.indexId(5, 7670301213954299067L);
        entityBuilder.property("count", 6).id(2, 734005967553250986L);
        PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(3, 9019519692255245148L);
        idProperty.flags(1);
        entityBuilder.entityDone();
    }

    /**
     * OwnerUser has entity id 5. Unlike the other entities, its last property id (55) is above
     * every id used: the highest is removeGroups at 54, and the uid of 55 matches no property. The
     * ids 29, 30, 36, 40, 41 and 46 also do not appear.
     */
    private static void buildEntityOwnerUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("OwnerUser");
        entityBuilder.id(5, 5649377340639763424L);
        entityBuilder.lastPropertyId(55, 7870385509939921493L);
        entityBuilder.flags(1);
        // OwnerUser's uid sets no flags and no index, unlike uid in Contact, Message and
        // UploadingMessage.
        entityBuilder.property("uid", 9).id(1, 1610861026212189841L);
        entityBuilder.property("rank", 5).id(2, 6373709968022916286L);
        entityBuilder.property("name", 9).id(3, 7644558126009069255L);
        entityBuilder.property("bio", 9).id(4, 6099599725920095117L);
        entityBuilder.property("gender", 2).id(5, 4046657158342802657L);
        PropertyBuilder avatarsProperty = entityBuilder.property("avatars", 30);
        avatarsProperty.id(6, 7080611765350156302L);
        avatarsProperty.flags(2);
        entityBuilder.property("onlineTime", 6).id(7, 7612897994832683567L);
        entityBuilder.property("_id", 9).id(8, 6854298203963927093L);
        entityBuilder.property("rankName", 9).id(34, 5855064623486910789L);
        PropertyBuilder rankColorProperty = entityBuilder.property("rankColor", 5);
        rankColorProperty.id(35, 7517847037511732366L);
        rankColorProperty.flags(2);
        PropertyBuilder crownRatioProperty = entityBuilder.property("crownRatio", 7);
        crownRatioProperty.id(37, 8458134330454551241L);
        crownRatioProperty.flags(2);
        entityBuilder.property("phone", 9).id(9, 6054684905101101177L);
        entityBuilder.property("credit", 5).id(10, 2299917281425894083L);
        entityBuilder.property("onlineListLoaderDelay", 6).id(11, 6763907290955093676L);
        entityBuilder.property("groupsLoaderDelay", 6).id(12, 4060912071779091671L);
        entityBuilder.property("onlineTimeRefresherDelayStart", 6).id(13, 3551261309805835264L);
        entityBuilder.property("onlineTimeRefresherDelayEnd", 6).id(14, 4685102500145410380L);
        entityBuilder.property("showStore", 1).id(15, 4336857898246573192L);
        entityBuilder.property("showPvLock", 1).id(16, 7149461520799689208L);
        entityBuilder.property("pvLock", 2).id(17, 8528102687161260968L);
        entityBuilder.property("pvPhotoLock", 2).id(33, 8085833827260756736L);
        entityBuilder.property("pvTextLock", 2).id(48, 7402251232648781273L);
        entityBuilder.property("pvRequestLock", 2).id(51, 4886674334557627969L);
        entityBuilder.property("pvPhotoLockEnabled", 1).id(42, 8776232491561934928L);
        entityBuilder.property("pvTextLockEnabled", 1).id(49, 6703448238783931632L);
        entityBuilder.property("pvRequestLockEnabled", 1).id(52, 1023182410270382822L);
        entityBuilder.property("pvRequestNotifEnabled", 1).id(53, 2249275505499483461L);
        entityBuilder.property("filterPvNsfw", 1).id(43, 3367480440140134779L);
        entityBuilder.property("groupVoice", 1).id(19, 6909792513453201725L);
        entityBuilder.property("groupPhoto", 1).id(20, 2434444756486326031L);
        entityBuilder.property("groupVideo", 1).id(27, 1385589631340622257L);
        entityBuilder.property("groupScreenshot", 1).id(22, 281042829503567873L);
        entityBuilder.property("pvScreenshot", 1).id(23, 3444922658004032837L);
        entityBuilder.property("pvVideo", 1).id(28, 8466693799729000533L);
        entityBuilder.property("maxMsgFileSize", 6).id(31, 2697835497531781271L);
        entityBuilder.property("fileSizeMsg", 9).id(32, 654919050084876936L);
        entityBuilder.property("adminMutePv", 1).id(24, 1750987641556659959L);
        entityBuilder.property("adminFire", 1).id(25, 9158626999472286951L);
        entityBuilder.property("adminGenderCorrection", 1).id(26, 3194526707135536062L);
        entityBuilder.property("adminHideGroup", 1).id(39, 6387530027613989275L);
        entityBuilder.property("forceWebSocket", 1).id(21, 1891480105472348567L);
        entityBuilder.property("adminRank", 5).id(38, 1962581411695944025L);
        entityBuilder.property("groupCopyPaste", 1).id(44, 6888594517557072858L);
        entityBuilder.property("pvCopyPaste", 1).id(45, 7089606384977748912L);
        entityBuilder.property("editGender", 1).id(47, 7651135214756773020L);
        entityBuilder.property("blocked", 1).id(50, 3145572669264528273L);
        entityBuilder.property("removeGroups", 1).id(54, 8228515231137708615L);
        // 129 is 128 + 1. It keeps bit 1, which every other entity's id property carries alone,
        // and adds bit 128, which only this id property has.
        PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(18, 952980905584998532L);
        idProperty.flags(129);
        // Closes OwnerUser before UploadingMessage is opened.
        entityBuilder.entityDone();
    }

    /**
     * UploadingMessage has entity id 6. It adds the same property names as Message, in the same
     * call order, with the same type codes and flags, but with its own ids and uids. Its ids run
     * from 1 to 37 with only 35 missing, and lastPropertyId 37 carries sender_id's uid.
     */
    private static void buildEntityUploadingMessage(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UploadingMessage");
        entityBuilder.id(6, 5781006716077446600L);
        entityBuilder.lastPropertyId(37, 8004835951194233493L);
        entityBuilder.flags(1);
        PropertyBuilder uidProperty = entityBuilder.property("uid", 9);
        uidProperty.id(1, 8620763750560111751L);
        uidProperty.flags(2080);
        // This entity uses index ids 8 (uid), 9 (receiverUid) and 10 (senderUid). They are the
        // highest index ids in the model, so they are the values that lastIndexId 11 must stay
        // above.
        uidProperty.indexId(8, 2061435827442959887L);
        entityBuilder.property("type", 2).id(2, 4287955367503501220L);
        entityBuilder.property("transfer", 2).id(3, 2396158438870578779L);
        entityBuilder.property("time", 6).id(4, 3695865515177344943L);
        entityBuilder.property("text", 9).id(5, 6829786504531461534L);
        entityBuilder.property("extraTextSize", 5).id(6, 441431138871996019L);
        entityBuilder.property("mediaPath", 9).id(7, 2876946960255322748L);
        entityBuilder.property("mediaAspectRatio", 7).id(8, 6130673626779532951L);
        PropertyBuilder receiverUidProperty = entityBuilder.property("receiverUid", 9);
        receiverUidProperty.id(9, 5896266332255224460L);
        receiverUidProperty.flags(2048);
        receiverUidProperty.indexId(9, 171356558483960414L);
        PropertyBuilder senderUidProperty = entityBuilder.property("senderUid", 9);
        senderUidProperty.id(10, 6863791742108174377L);
        senderUidProperty.flags(2048);
        senderUidProperty.indexId(10, 537199754196190642L);
        entityBuilder.property("senderRank", 5).id(11, 8941063517307913223L);
        entityBuilder.property("senderName", 9).id(12, 3702932649319214900L);
        entityBuilder.property("senderBio", 9).id(13, 4272985492590769518L);
        entityBuilder.property("senderGender", 2).id(14, 6987893966591036544L);
        PropertyBuilder senderAvatarsProperty = entityBuilder.property("senderAvatars", 30);
        senderAvatarsProperty.id(15, 9159519422573164973L);
        senderAvatarsProperty.flags(2);
        entityBuilder.property("senderOnlineTime", 6).id(16, 2960846404838034290L);
        entityBuilder.property("senderRankName", 9).id(33, 8566559638593640392L);
        PropertyBuilder senderRankColorProperty = entityBuilder.property("senderRankColor", 5);
        senderRankColorProperty.id(34, 2462979651148244782L);
        senderRankColorProperty.flags(2);
        PropertyBuilder senderCrownRatioProperty = entityBuilder.property("senderCrownRatio", 7);
        senderCrownRatioProperty.id(36, 3359876720654328312L);
        senderCrownRatioProperty.flags(2);
        // sender_id takes id 37 here but 47 in Message. Matching names across entities share no
        // ids or uids.
        entityBuilder.property("sender_id", 9).id(37, 8004835951194233493L);
        entityBuilder.property("contactType", 5).id(17, 1525368651279650476L);
        entityBuilder.property("delivery", 2).id(18, 3228673991928704931L);
        entityBuilder.property("bubble", 2).id(19, 429149519594613928L);
        PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(20, 7486713097958745138L);
        idProperty.flags(1);
        entityBuilder.property("replyUid", 9).id(21, 2662079332762825913L);
        PropertyBuilder replyTypeProperty = entityBuilder.property("replyType", 2);
        replyTypeProperty.id(22, 3326371668370486915L);
        replyTypeProperty.flags(2);
        entityBuilder.property("replyName", 9).id(23, 3340435245739358591L);
        entityBuilder.property("replyText", 9).id(24, 6894367624310721515L);
        entityBuilder.property("replyMedia", 9).id(25, 926631221946699311L);
        PropertyBuilder replyFontProperty = entityBuilder.property("replyFont", 2);
        replyFontProperty.id(26, 4852511891778351056L);
        replyFontProperty.flags(2);
        entityBuilder.property("replySenderUid", 9).id(27, 7353649541227567669L);
        entityBuilder.property("edited", 1).id(28, 3963906309731832502L);
        entityBuilder.property("font", 2).id(29, 3361729323876268846L);
        entityBuilder.property("textColor", 5).id(30, 7271513466804508041L);
        entityBuilder.property("bubbleColorStart", 5).id(31, 3263983253841116370L);
        entityBuilder.property("bubbleColorEnd", 5).id(32, 3963296674560148979L);
        // This is the last entity closed. After it returns, getModel writes the model table and
        // returns the bytes.
        entityBuilder.entityDone();
    }
}
