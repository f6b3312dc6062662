package com.jalriren.chat.dating.messenger.model.entity;

import flatmodel.IdUidFactory;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.ModelBuilder.PropertyBuilder;

import java.nio.Buffer;
import java.util.ArrayList;

import flatbuf.FlatBuilder;

// Builds the database model (entities and their properties) and the store builder that uses it.
public class MyObjectBox {

    /**
     * Uses the model bytes from getModel. Each of the five entities written there also gets an
     * info object added here, so a new entity goes into both places.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        Contact_ contact = Contact_.__INSTANCE;
        ArrayList entities = builder.e;
        entities.add(contact);
        entities.add(Message_.__INSTANCE);
        entities.add(MessageCount_.__INSTANCE);
        entities.add(OwnerUser_.__INSTANCE);
        entities.add(UploadingMessage_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // last entity, index and relation ids with their uids
        modelBuilder.c = 7;
        modelBuilder.d = 4926677213248474900L;
        modelBuilder.e = 11;
        modelBuilder.f = 1317963346722801754L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        // The last ids set above stay above every id used below. Entity ids go up to 6 against 7,
        // and index ids go up to 10 against 11. No relation ids are used. Index ids are unique
        // across the whole model, not only within one entity.
        buildEntityContact(modelBuilder);
        buildEntityMessage(modelBuilder);
        buildEntityMessageCount(modelBuilder);
        buildEntityOwnerUser(modelBuilder);
        buildEntityUploadingMessage(modelBuilder);
        // writes the model table and finishes the flatbuffer
        FlatBuilder builder = modelBuilder.a;
        // FlatBuffers cannot create strings or vectors while a table is open, so the name and the
        // entity vector must be built before startTable.
        int nameOffset = builder.createString("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        // Nine slots are reserved. Fields 0 to 5 and 7 are written, and slots 6 and 8 stay empty.
        builder.startTable(9);
        builder.addOffset(1, nameOffset);
        builder.addInt(0, (int) 2L);
        boolean forceDefaults = builder.forceDefaults;
        // Pads so the 8-byte value lands on an 8-byte boundary. The value 1 is written without any
        // default check, and slot(2) must come after the write so field 2 points at it.
        builder.prep(8, 0);
        builder.bb.putLong(builder.space -= 8, 1L);
        builder.slot(2);
        builder.addOffset(3, entitiesOffset);
        Integer lastEntityId = modelBuilder.c;
        // Only null skips a field, so the relation pair 0 and 0 is still written.
        if (lastEntityId != null) {
            // Structs are stored inline, so each one is built right before the addStruct that
            // places it, while the table is still open.
            builder.addStruct(4, IdUidFactory.create(builder, lastEntityId.intValue(), modelBuilder.d));
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            builder.addStruct(5, IdUidFactory.create(builder, lastIndexId.intValue(), modelBuilder.f));
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            builder.addStruct(7, IdUidFactory.create(builder, lastRelationId.intValue(), modelBuilder.h));
        }
        int rootOffset = builder.endTable();
        // Pads so that, once the 4-byte root offset is written, the buffer start is aligned to the
        // largest alignment used.
        builder.prep(builder.minalign, 4);
        builder.prep(4, 0);
        // The root offset counts from its own position. With offset() at 100 and the table at 60,
        // the stored value is 100 - 60 + 4 = 44.
        builder.putInt(builder.offset() - rootOffset + 4);
        ((Buffer) builder.bb).position(builder.space);
        // sizedByteArray rejects a builder that is not marked finished.
        builder.finished = true;
        return builder.sizedByteArray();
    }

    /**
     * Contact has entity id 2. The pair passed to e is the same pair as its "_id" property, id 32,
     * which is the highest property id here. Property and index ids are separate number ranges:
     * uid has property id 23 and index id 7.
     */
    private static void buildEntityContact(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "Contact");
        entityBuilder.d(143075597776063378L, 2);
        entityBuilder.e(5962600291428969659L, 32);
        entityBuilder.f = 1;
        PropertyBuilder uidProperty = entityBuilder.f(9, "uid");
        uidProperty.c(6813915729798952708L, 23);
        uidProperty.a();
        uidProperty.f = 2080;
        uidProperty.d(8487988814612748923L, 7);
        entityBuilder.f(5, "rank").c(3789233072343290335L, 4);
        entityBuilder.f(9, "name").c(9026743574373461195L, 5);
        entityBuilder.f(9, "bio").c(7983103989749519344L, 6);
        entityBuilder.f(2, "gender").c(5431075833822907316L, 7);
        PropertyBuilder avatarsProperty = entityBuilder.f(30, "avatars");
        avatarsProperty.c(530539000261565637L, 8);
        avatarsProperty.b(2);
        entityBuilder.f(6, "onlineTime").c(786192752973182164L, 9);
        entityBuilder.f(9, "rankName").c(5828116167213691690L, 28);
        PropertyBuilder rankColorProperty = entityBuilder.f(5, "rankColor");
        rankColorProperty.c(1061569376864798159L, 29);
        rankColorProperty.b(2);
        PropertyBuilder crownRatioProperty = entityBuilder.f(7, "crownRatio");
        crownRatioProperty.c(8830252310048924542L, 31);
        crownRatioProperty.b(2);
        entityBuilder.f(9, "_id").c(5962600291428969659L, 32);
        entityBuilder.f(9, "message").c(8215019816535924897L, 10);
        entityBuilder.f(6, "messageTime").c(3178252920277477287L, 11);
        entityBuilder.f(9, "mediaPath").c(1018327691260353590L, 12);
        entityBuilder.f(2, "messageDelivery").c(2822452696055572978L, 13);
        entityBuilder.f(5, "notifCount").c(6061654041949681356L, 14);
        entityBuilder.f(2, "messageType").c(560633093710804298L, 17);
        entityBuilder.f(9, "messageUid").c(4566289313657858529L, 19);
        entityBuilder.f(2, "messageFont").c(817780513194160962L, 24);
        entityBuilder.f(2, "messageTransfer").c(6894047051078018086L, 26);
        entityBuilder.f(1, "muted").c(1888640929423253422L, 20);
        entityBuilder.f(1, "blocked").c(2246438271433366340L, 21);
        PropertyBuilder idProperty = entityBuilder.f(6, "id");
        idProperty.c(8194405403602953194L, 15);
        idProperty.b(1);
        entityBuilder.f(5, "itemType").c(409309844521862182L, 25);
        entityBuilder.c();
    }

    /**
     * Message has entity id 3. The pair passed to e is the same pair as sender_id, id 47, the
     * highest property id here. Its index ids are 2, 3 and 4, on uid, receiverUid and senderUid.
     */
    private static void buildEntityMessage(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "Message");
        entityBuilder.d(3013884194855263571L, 3);
        entityBuilder.e(4873272893439684811L, 47);
        entityBuilder.f = 1;
        PropertyBuilder uidProperty = entityBuilder.f(9, "uid");
        // Property id 1 with index id 2, while type below has property id 2. The two ranges do not
        // collide.
        uidProperty.c(170718651834226246L, 1);
        uidProperty.a();
        uidProperty.f = 2080;
        uidProperty.d(7637050031064204549L, 2);
        entityBuilder.f(2, "type").c(2872244435524125126L, 2);
        entityBuilder.f(2, "transfer").c(5256898517759729120L, 3);
        entityBuilder.f(6, "time").c(534819180168433489L, 4);
        entityBuilder.f(9, "text").c(4738894868950264856L, 5);
        entityBuilder.f(5, "extraTextSize").c(1487700767692360147L, 6);
        entityBuilder.f(9, "mediaPath").c(3385673647963861744L, 7);
        entityBuilder.f(7, "mediaAspectRatio").c(5208684858922528695L, 27);
        PropertyBuilder receiverUidProperty = entityBuilder.f(9, "receiverUid");
        receiverUidProperty.c(269724939450027974L, 8);
        receiverUidProperty.a();
        receiverUidProperty.f = 2048;
        receiverUidProperty.d(3262375733163472791L, 3);
        PropertyBuilder senderUidProperty = entityBuilder.f(9, "senderUid");
        senderUidProperty.c(3599713976730915816L, 10);
        senderUidProperty.a();
        senderUidProperty.f = 2048;
        senderUidProperty.d(2848438952627061624L, 4);
        entityBuilder.f(5, "senderRank").c(7525910468264866847L, 11);
        entityBuilder.f(9, "senderName").c(4119796124769687691L, 12);
        entityBuilder.f(9, "senderBio").c(3923377178734986669L, 13);
        entityBuilder.f(2, "senderGender").c(1592399252367610806L, 14);
        PropertyBuilder senderAvatarsProperty = entityBuilder.f(30, "senderAvatars");
        senderAvatarsProperty.c(5260782419534154992L, 15);
        senderAvatarsProperty.b(2);
        entityBuilder.f(6, "senderOnlineTime").c(8454169789036225240L, 16);
        entityBuilder.f(9, "senderRankName").c(5070478972564597750L, 43);
        PropertyBuilder senderRankColorProperty = entityBuilder.f(5, "senderRankColor");
        senderRankColorProperty.c(8553282156226063722L, 44);
        senderRankColorProperty.b(2);
        PropertyBuilder senderCrownRatioProperty = entityBuilder.f(7, "senderCrownRatio");
        senderCrownRatioProperty.c(1023345349981936231L, 46);
        senderCrownRatioProperty.b(2);
        entityBuilder.f(9, "sender_id").c(4873272893439684811L, 47);
        entityBuilder.f(5, "contactType").c(7715793681217449663L, 41);
        entityBuilder.f(2, "delivery").c(4427536928157147708L, 18);
        entityBuilder.f(2, "bubble").c(2553217678861587776L, 19);
        PropertyBuilder idProperty = entityBuilder.f(6, "id");
        idProperty.c(6129263584088187981L, 20);
        idProperty.b(1);
        entityBuilder.f(9, "replyUid").c(8671614568234592756L, 22);
        PropertyBuilder replyTypeProperty = entityBuilder.f(2, "replyType");
        replyTypeProperty.c(5086149364019092324L, 26);
        replyTypeProperty.b(2);
        entityBuilder.f(9, "replyName").c(1157559930844934329L, 23);
        entityBuilder.f(9, "replyText").c(744534335683643294L, 24);
        entityBuilder.f(9, "replyMedia").c(7136037511918133108L, 25);
        PropertyBuilder replyFontProperty = entityBuilder.f(2, "replyFont");
        replyFontProperty.c(6395257290628027182L, 30);
        replyFontProperty.b(2);
        entityBuilder.f(9, "replySenderUid").c(6407654310730310723L, 42);
        entityBuilder.f(1, "edited").c(8502549457606132722L, 28);
        entityBuilder.f(2, "font").c(1495919760726804369L, 29);
        entityBuilder.f(5, "textColor").c(2690876300634949673L, 31);
        entityBuilder.f(5, "bubbleColorStart").c(1370579762987116393L, 32);
        entityBuilder.f(5, "bubbleColorEnd").c(3052269847619619414L, 33);
        entityBuilder.c();
    }

    /**
     * MessageCount has entity id 4. The pair passed to e is the same pair as its id property, 3.
     * It is the only entity built without the f = 1 step.
     */
    private static void buildEntityMessageCount(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "MessageCount");
        entityBuilder.d(9127214861664428824L, 4);
        entityBuilder.e(9019519692255245148L, 3);
        PropertyBuilder contactUidProperty = entityBuilder.f(9, "contactUid");
        contactUidProperty.c(921499228561253883L, 1);
        contactUidProperty.a();
        contactUidProperty.f = 2080;
        contactUidProperty.d(7670301213954299067L, 5);
        entityBuilder.f(6, "count").c(734005967553250986L, 2);
        PropertyBuilder idProperty = entityBuilder.f(6, "id");
        idProperty.c(9019519692255245148L, 3);
        idProperty.b(1);
        entityBuilder.c();
    }

    /**
     * OwnerUser has entity id 5. The pair passed to e carries id 55 with a uid that no property
     * below uses. The highest property id here is 54, on removeGroups, so 55 stays above every
     * property id. This entity declares no index.
     */
    private static void buildEntityOwnerUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "OwnerUser");
        entityBuilder.d(5649377340639763424L, 5);
        entityBuilder.e(7870385509939921493L, 55);
        entityBuilder.f = 1;
        entityBuilder.f(9, "uid").c(1610861026212189841L, 1);
        entityBuilder.f(5, "rank").c(6373709968022916286L, 2);
        entityBuilder.f(9, "name").c(7644558126009069255L, 3);
        entityBuilder.f(9, "bio").c(6099599725920095117L, 4);
        entityBuilder.f(2, "gender").c(4046657158342802657L, 5);
        PropertyBuilder avatarsProperty = entityBuilder.f(30, "avatars");
        avatarsProperty.c(7080611765350156302L, 6);
        avatarsProperty.b(2);
        entityBuilder.f(6, "onlineTime").c(7612897994832683567L, 7);
        entityBuilder.f(9, "_id").c(6854298203963927093L, 8);
        entityBuilder.f(9, "rankName").c(5855064623486910789L, 34);
        PropertyBuilder rankColorProperty = entityBuilder.f(5, "rankColor");
        rankColorProperty.c(7517847037511732366L, 35);
        rankColorProperty.b(2);
        PropertyBuilder crownRatioProperty = entityBuilder.f(7, "crownRatio");
        crownRatioProperty.c(8458134330454551241L, 37);
        crownRatioProperty.b(2);
        entityBuilder.f(9, "phone").c(6054684905101101177L, 9);
        entityBuilder.f(5, "credit").c(2299917281425894083L, 10);
        entityBuilder.f(6, "onlineListLoaderDelay").c(6763907290955093676L, 11);
        entityBuilder.f(6, "groupsLoaderDelay").c(4060912071779091671L, 12);
        entityBuilder.f(6, "onlineTimeRefresherDelayStart").c(3551261309805835264L, 13);
        entityBuilder.f(6, "onlineTimeRefresherDelayEnd").c(4685102500145410380L, 14);
        entityBuilder.f(1, "showStore").c(4336857898246573192L, 15);
        entityBuilder.f(1, "showPvLock").c(7149461520799689208L, 16);
        entityBuilder.f(2, "pvLock").c(8528102687161260968L, 17);
        entityBuilder.f(2, "pvPhotoLock").c(8085833827260756736L, 33);
        entityBuilder.f(2, "pvTextLock").c(7402251232648781273L, 48);
        entityBuilder.f(2, "pvRequestLock").c(4886674334557627969L, 51);
        entityBuilder.f(1, "pvPhotoLockEnabled").c(8776232491561934928L, 42);
        entityBuilder.f(1, "pvTextLockEnabled").c(6703448238783931632L, 49);
        entityBuilder.f(1, "pvRequestLockEnabled").c(1023182410270382822L, 52);
        entityBuilder.f(1, "pvRequestNotifEnabled").c(2249275505499483461L, 53);
        entityBuilder.f(1, "filterPvNsfw").c(3367480440140134779L, 43);
        entityBuilder.f(1, "groupVoice").c(6909792513453201725L, 19);
        entityBuilder.f(1, "groupPhoto").c(2434444756486326031L, 20);
        entityBuilder.f(1, "groupVideo").c(1385589631340622257L, 27);
        entityBuilder.f(1, "groupScreenshot").c(281042829503567873L, 22);
        entityBuilder.f(1, "pvScreenshot").c(3444922658004032837L, 23);
        entityBuilder.f(1, "pvVideo").c(8466693799729000533L, 28);
        entityBuilder.f(6, "maxMsgFileSize").c(2697835497531781271L, 31);
        entityBuilder.f(9, "fileSizeMsg").c(654919050084876936L, 32);
        entityBuilder.f(1, "adminMutePv").c(1750987641556659959L, 24);
        entityBuilder.f(1, "adminFire").c(9158626999472286951L, 25);
        entityBuilder.f(1, "adminGenderCorrection").c(3194526707135536062L, 26);
        entityBuilder.f(1, "adminHideGroup").c(6387530027613989275L, 39);
        entityBuilder.f(1, "forceWebSocket").c(1891480105472348567L, 21);
        entityBuilder.f(5, "adminRank").c(1962581411695944025L, 38);
        entityBuilder.f(1, "groupCopyPaste").c(6888594517557072858L, 44);
        entityBuilder.f(1, "pvCopyPaste").c(7089606384977748912L, 45);
        entityBuilder.f(1, "editGender").c(7651135214756773020L, 47);
        entityBuilder.f(1, "blocked").c(3145572669264528273L, 50);
        entityBuilder.f(1, "removeGroups").c(8228515231137708615L, 54);
        PropertyBuilder idProperty = entityBuilder.f(6, "id");
        idProperty.c(952980905584998532L, 18);
        // This id is given 129, while the id properties of the other entities are given 1.
        idProperty.b(129);
        entityBuilder.c();
    }

    /**
     * UploadingMessage has entity id 6. The pair passed to e is the same pair as sender_id, id 37.
     * Its index ids 8, 9 and 10 are the highest in the model, one below the last index id 11.
     */
    private static void buildEntityUploadingMessage(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "UploadingMessage");
        entityBuilder.d(5781006716077446600L, 6);
        entityBuilder.e(8004835951194233493L, 37);
        entityBuilder.f = 1;
        PropertyBuilder uidProperty = entityBuilder.f(9, "uid");
        uidProperty.c(8620763750560111751L, 1);
        uidProperty.a();
        uidProperty.f = 2080;
        // Index id 8 here, while Message uses 2 for its own uid. Index ids are never shared
        // between entities.
        uidProperty.d(2061435827442959887L, 8);
        entityBuilder.f(2, "type").c(4287955367503501220L, 2);
        entityBuilder.f(2, "transfer").c(2396158438870578779L, 3);
        entityBuilder.f(6, "time").c(3695865515177344943L, 4);
        entityBuilder.f(9, "text").c(6829786504531461534L, 5);
        entityBuilder.f(5, "extraTextSize").c(441431138871996019L, 6);
        entityBuilder.f(9, "mediaPath").c(2876946960255322748L, 7);
        entityBuilder.f(7, "mediaAspectRatio").c(6130673626779532951L, 8);
        PropertyBuilder receiverUidProperty = entityBuilder.f(9, "receiverUid");
        receiverUidProperty.c(5896266332255224460L, 9);
        receiverUidProperty.a();
        receiverUidProperty.f = 2048;
        receiverUidProperty.d(171356558483960414L, 9);
        PropertyBuilder senderUidProperty = entityBuilder.f(9, "senderUid");
        senderUidProperty.c(6863791742108174377L, 10);
        senderUidProperty.a();
        senderUidProperty.f = 2048;
        senderUidProperty.d(537199754196190642L, 10);
        entityBuilder.f(5, "senderRank").c(8941063517307913223L, 11);
        entityBuilder.f(9, "senderName").c(3702932649319214900L, 12);
        entityBuilder.f(9, "senderBio").c(4272985492590769518L, 13);
        entityBuilder.f(2, "senderGender").c(6987893966591036544L, 14);
        PropertyBuilder senderAvatarsProperty = entityBuilder.f(30, "senderAvatars");
        senderAvatarsProperty.c(9159519422573164973L, 15);
        senderAvatarsProperty.b(2);
        entityBuilder.f(6, "senderOnlineTime").c(2960846404838034290L, 16);
        entityBuilder.f(9, "senderRankName").c(8566559638593640392L, 33);
        PropertyBuilder senderRankColorProperty = entityBuilder.f(5, "senderRankColor");
        senderRankColorProperty.c(2462979651148244782L, 34);
        senderRankColorProperty.b(2);
        PropertyBuilder senderCrownRatioProperty = entityBuilder.f(7, "senderCrownRatio");
        senderCrownRatioProperty.c(3359876720654328312L, 36);
        senderCrownRatioProperty.b(2);
        entityBuilder.f(9, "sender_id").c(8004835951194233493L, 37);
        entityBuilder.f(5, "contactType").c(1525368651279650476L, 17);
        entityBuilder.f(2, "delivery").c(3228673991928704931L, 18);
        entityBuilder.f(2, "bubble").c(429149519594613928L, 19);
        PropertyBuilder idProperty = entityBuilder.f(6, "id");
        idProperty.c(7486713097958745138L, 20);
        idProperty.b(1);
        entityBuilder.f(9, "replyUid").c(2662079332762825913L, 21);
        PropertyBuilder replyTypeProperty = entityBuilder.f(2, "replyType");
        replyTypeProperty.c(3326371668370486915L, 22);
        replyTypeProperty.b(2);
        entityBuilder.f(9, "replyName").c(3340435245739358591L, 23);
        entityBuilder.f(9, "replyText").c(6894367624310721515L, 24);
        entityBuilder.f(9, "replyMedia").c(926631221946699311L, 25);
        PropertyBuilder replyFontProperty = entityBuilder.f(2, "replyFont");
        replyFontProperty.c(4852511891778351056L, 26);
        replyFontProperty.b(2);
        entityBuilder.f(9, "replySenderUid").c(7353649541227567669L, 27);
        entityBuilder.f(1, "edited").c(3963906309731832502L, 28);
        entityBuilder.f(2, "font").c(3361729323876268846L, 29);
        entityBuilder.f(5, "textColor").c(7271513466804508041L, 30);
        entityBuilder.f(5, "bubbleColorStart").c(3263983253841116370L, 31);
        entityBuilder.f(5, "bubbleColorEnd").c(3963296674560148979L, 32);
        entityBuilder.c();
    }
}
