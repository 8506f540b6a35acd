/*
 * Stores analytics events as rows of the single SQLite table analytics_event through Room, and
 * reads them back. On write, each event's nested objects are flattened into 36 columns. On read,
 * those objects are rebuilt, and any object whose columns are all NULL comes back as null. The
 * three write methods are suspending calls that each run inside a transaction. The two row readers
 * block the calling thread. Rows with a NULL eventType ("untyped") are kept to a window of the 500
 * highest timestamps: deleteOldEvents trims to that window, and getUntypedEvents reads exactly
 * that window.
 */
package com.torradex.actioncards.obfuscated;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torradex.actioncards.analytics.model.AnalyticsEvent;
import com.torradex.actioncards.analytics.model.AnalyticsEventList;
import com.torradex.actioncards.analytics.model.CardContext;
import com.torradex.actioncards.analytics.model.EventContext;
import com.torradex.actioncards.analytics.model.Properties;
import com.torradex.actioncards.analytics.model.SdkContext;
import com.torradex.actioncards.analytics.model.StreamContext;
import com.torradex.actioncards.feed.data.model.CardMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AnalyticsDao over one RoomDatabase. Every query and statement below touches only the
 * analytics_event table.
 */
public final class AnalyticsEventDaoImpl implements AnalyticsDao {
  /**
   * Room database shared by all statements. The write methods open their explicit transactions on
   * it.
   */
  private final RoomDatabase database;
  
  /**
   * One converter instance per DAO. It turns the map-valued fields into text columns when binding
   * and back into maps when reading: customEventProperties, payload, resolvedVariables and
   * payloadMetadata.
   */
  private final MapTypeConverters converters = new MapTypeConverters();
  
  /**
   * Prepared insert that is reused across calls. Its bind method fills all 36 placeholders for one
   * event before each execution.
   */
  private final EntityInsertionAdapter<AnalyticsEvent> insertAdapter;
  
  /**
   * Statement that empties the whole table, typed and untyped rows alike.
   */
  private final SharedSQLiteStatement deleteAllStatement;
  
  /**
   * Reusable statement behind deleteOldEvents. Its SQL keeps the newest untyped rows and removes
   * the rest.
   */
  private final SharedSQLiteStatement deleteOverflowStatement;
  
  /**
   * Only defines the SQL text of the three statements. Room compiles each one when it is acquired
   * for use.
   */
  public AnalyticsEventDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AnalyticsEvent>(database) {
        @Override
        public String createQuery() {
          // With OR IGNORE, a row that would break a table constraint is skipped by SQLite without
          // an error, so insertEvent then finishes normally and the table is unchanged. The column
          // order here is the contract for every index used in bind: index N fills the Nth listed
          // column.
          return "INSERT OR IGNORE INTO `analytics_event` (`siteId`,`eventName`,`userId`,`customEventProperties`,`identifier`,`eventType`,`timestamp`,`subviewId`,`subviewTitle`,`subviewLevel`,`linkMethod`,`url`,`payload`,`detail`,`resolvedVariables`,`reason`,`message`,`source`,`path`,`statusCode`,`cardPositionInStream`,`streamLength`,`streamLengthVisible`,`displayMode`,`cardInstanceId`,`cardInstanceStatus`,`cardPresentation`,`cardViewState`,`userLocalTimestamp`,`containerId`,`title`,`receivedAt`,`lastCardActiveTime`,`priority`,`expires`,`payloadMetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement statement, AnalyticsEvent event) {
          if (event.getSiteId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, event.getSiteId());
          } 
          if (event.getEventName() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, event.getEventName());
          } 
          if (event.getUserId() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, event.getUserId());
          } 
          // A null map, or a converter result of null, is stored as SQL NULL, and the read path
          // hands that NULL back to the converter.
          String str = AnalyticsEventDaoImpl.this.converters.serializeObjectMap(event.getCustomEventProperties());
          if (str == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, str);
          } 
          if (event.getIdentifier() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, event.getIdentifier());
          } 
          if (event.getEventType() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, event.getEventType());
          } 
          if (event.getTimestamp() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, event.getTimestamp());
          } 
          // When properties is null, all thirteen columns 8 to 20 get NULL. The readers treat
          // thirteen NULLs as "no Properties". So a Properties whose fields are all null is also
          // read back as null rather than as an empty object.
          Properties properties = event.getProperties();
          if (properties != null) {
            if (properties.getSubviewId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, properties.getSubviewId());
            } 
            if (properties.getSubviewTitle() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, properties.getSubviewTitle());
            } 
            if (properties.getSubviewLevel() == null) {
              statement.bindNull(10);
            } else {
              // The boxed level is unboxed and widened to a long for SQLite. The readers narrow it
              // back with getInt and box it again, so NULL and 0 stay distinct.
              statement.bindLong(10, properties.getSubviewLevel().intValue());
            } 
            if (properties.getLinkMethod() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, properties.getLinkMethod());
            } 
            if (properties.getUrl() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, properties.getUrl());
            } 
            // The same str variable is reused for each serialized map. Each value is bound before
            // str is reassigned, so the later reuse cannot disturb an earlier binding.
            str = AnalyticsEventDaoImpl.this.converters.serializeObjectMap(properties.getPayload());
            if (str == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, str);
            } 
            if (properties.getDetail() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, properties.getDetail());
            } 
            // resolvedVariables is a String-to-String map, so it goes through the string-map
            // serializer rather than the object-map one used for payload.
            str = AnalyticsEventDaoImpl.this.converters.serializeStringMap(properties.getResolvedVariables());
            if (str == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, str);
            } 
            if (properties.getReason() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, properties.getReason());
            } 
            if (properties.getMessage() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, properties.getMessage());
            } 
            if (properties.getSource() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, properties.getSource());
            } 
            if (properties.getPath() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, properties.getPath());
            } 
            if (properties.getStatusCode() == null) {
              statement.bindNull(20);
            } else {
              statement.bindLong(20, properties.getStatusCode().intValue());
            } 
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
          } 
          // Stream context fills indices 21 to 24. A missing context writes four NULLs, which the
          // readers turn back into a null StreamContext.
          StreamContext streamContext = event.getStreamContext();
          if (streamContext != null) {
            if (streamContext.getCardPositionInStream() == null) {
              statement.bindNull(21);
            } else {
              statement.bindLong(21, streamContext.getCardPositionInStream().intValue());
            } 
            if (streamContext.getStreamLength() == null) {
              statement.bindNull(22);
            } else {
              statement.bindLong(22, streamContext.getStreamLength().intValue());
            } 
            if (streamContext.getStreamLengthVisible() == null) {
              statement.bindNull(23);
            } else {
              statement.bindLong(23, streamContext.getStreamLengthVisible().intValue());
            } 
            if (streamContext.getDisplayMode() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, streamContext.getDisplayMode());
            } 
          } else {
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
          } 
          // Card context fills indices 25 to 28, with the same all-NULL-means-absent rule as the
          // other nested objects.
          CardContext cardContext = event.getCardContext();
          if (cardContext != null) {
            if (cardContext.getCardInstanceId() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, cardContext.getCardInstanceId());
            } 
            if (cardContext.getCardInstanceStatus() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, cardContext.getCardInstanceStatus());
            } 
            if (cardContext.getCardPresentation() == null) {
              statement.bindNull(27);
            } else {
              statement.bindString(27, cardContext.getCardPresentation());
            } 
            if (cardContext.getCardViewState() == null) {
              statement.bindNull(28);
            } else {
              statement.bindString(28, cardContext.getCardViewState());
            } 
          } else {
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
          } 
          EventContext eventContext = event.getEventContext();
          // EventContext contributes a single column. A null context and a context with a null
          // timestamp both store NULL, and both read back as a null EventContext.
          if (eventContext != null && eventContext.getUserLocalTimestamp() != null) {
            statement.bindString(29, eventContext.getUserLocalTimestamp());
          } else {
            statement.bindNull(29);
          } 
          SdkContext sdkContext = event.getSdkContext();
          // SdkContext contributes only containerId. As with EventContext, a context holding a
          // null id is not kept apart from no context at all.
          if (sdkContext != null && sdkContext.getContainerId() != null) {
            statement.bindString(30, sdkContext.getContainerId());
          } else {
            statement.bindNull(30);
          } 
          // Card metadata fills indices 31 to 36. The map-valued payloadMetadata is serialized
          // into the last column.
          CardMetadata cardMetadata = event.getMetadata();
          if (cardMetadata != null) {
            if (cardMetadata.getTitle() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, cardMetadata.getTitle());
            } 
            if (cardMetadata.getReceivedAt() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, cardMetadata.getReceivedAt());
            } 
            if (cardMetadata.getLastCardActiveTime() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, cardMetadata.getLastCardActiveTime());
            } 
            // Priority is bound without a null check, so whenever metadata is present, column 34
            // holds a number. For example, metadata with every text field null and priority 0
            // stores 0 there. The readers then rebuild a CardMetadata with priority 0 instead of
            // returning null.
            statement.bindLong(34, cardMetadata.getPriority());
            if (cardMetadata.getExpires() == null) {
              statement.bindNull(35);
            } else {
              statement.bindString(35, cardMetadata.getExpires());
            } 
            str = AnalyticsEventDaoImpl.this.converters.serializeObjectMap(cardMetadata.getPayloadMetadata());
            if (str == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, str);
            } 
          } else {
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            // This branch is the only place that writes NULL to the priority column. A NULL
            // priority on read therefore means the event had no metadata.
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
          } 
        }
      };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
          // Unconditional delete of every row in the table.
          return "DELETE FROM analytics_event";
        }
      };
    // The 500 here matches the LIMIT in getUntypedEvents. If one is changed without the other,
    // trimming and reading cover different windows of untyped rows.
    this.deleteOverflowStatement = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
          // Removes every untyped row whose timestamp is not among the 500 newest untyped
          // timestamps. Typed rows are never removed here. Timestamps are bound as text, so
          // "newest" follows string ordering. Rows that share a kept timestamp all survive, so
          // more than 500 rows can remain. Under SQL NOT IN rules a row with a NULL timestamp is
          // never deleted here. For example, with 520 untyped rows that have distinct timestamps,
          // the 20 lowest-sorting untyped rows go.
          return "DELETE FROM analytics_event where eventType is NULL AND timestamp NOT IN (SELECT timestamp FROM analytics_event WHERE eventType is NULL ORDER BY timestamp DESC LIMIT 500)";
        }
      };
  }
  
  /**
   * Runs the insert on Room's coroutine path with inTransaction set to true. The Object return and
   * Continuation parameter are the Kotlin suspend convention, so Kotlin callers see a suspend
   * function returning Unit.
   */
  @Override
  public Object insertEvent(final AnalyticsEvent event, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // setTransactionSuccessful is reached only if insert returns normally. If insert
            // throws, endTransaction in the finally block rolls the row back, and the exception
            // reaches the caller.
            AnalyticsEventDaoImpl.this.database.beginTransaction();
            try {
              // Binds the event through the adapter's bind method and executes once. A row ignored
              // by OR IGNORE still counts as success here.
              AnalyticsEventDaoImpl.this.insertAdapter.insert(event);
              AnalyticsEventDaoImpl.this.database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              AnalyticsEventDaoImpl.this.database.endTransaction();
            } 
          }
        }, continuation);
  }
  
  /**
   * Suspends while the overflow trim runs in a transaction. Typed rows are never touched. The
   * number of deleted rows from executeUpdateDelete is discarded, so callers only learn that the
   * trim ran.
   */
  @Override
  public Object deleteOldEvents(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The shared statement is acquired before the transaction begins. It is released in
            // the finally block after endTransaction, which hands it back to Room for reuse on
            // both the success and the exception path.
            SupportSQLiteStatement supportSQLiteStatement = AnalyticsEventDaoImpl.this.deleteOverflowStatement.acquire();
            AnalyticsEventDaoImpl.this.database.beginTransaction();
            try {
              supportSQLiteStatement.executeUpdateDelete();
              AnalyticsEventDaoImpl.this.database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              AnalyticsEventDaoImpl.this.database.endTransaction();
              AnalyticsEventDaoImpl.this.deleteOverflowStatement.release(supportSQLiteStatement);
            } 
          }
        }, continuation);
  }
  
  /**
   * Deletes every row whose identifier equals one of the given values, in one statement inside a
   * transaction. The list must not be null, because its size is read to build the SQL.
   */
  @Override
  public Object deleteEventsByIds(final List<String> identifiers, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // Builds one placeholder per list entry. For example, three identifiers produce
            // "DELETE FROM analytics_event WHERE identifier IN (?,?,?)", and they are bound to
            // indices 1, 2 and 3 in list order. An empty list yields "IN ()", which SQLite accepts
            // and which matches no row.
            StringBuilder stringBuilder = StringUtil.newStringBuilder();
            stringBuilder.append("DELETE FROM analytics_event WHERE identifier IN (");
            StringUtil.appendPlaceholders(stringBuilder, identifiers.size());
            stringBuilder.append(")");
            String str = stringBuilder.toString();
            // Compiled fresh on each call rather than held as a SharedSQLiteStatement, because the
            // placeholder count depends on the list size. Binding happens before the transaction
            // opens, and only the execution runs inside it.
            SupportSQLiteStatement supportSQLiteStatement = AnalyticsEventDaoImpl.this.database.compileStatement(str);
            int i = 1;
            for (String identifier : identifiers) {
              // A null entry is bound as NULL. Because identifier IN (NULL) is never true in SQL,
              // such an entry removes nothing. Duplicate identifiers simply match the same rows
              // again.
              if (identifier == null) {
                supportSQLiteStatement.bindNull(i);
              } else {
                supportSQLiteStatement.bindString(i, identifier);
              } 
              i++;
            } 
            // Same commit pattern as insertEvent: without setTransactionSuccessful, endTransaction
            // would undo the delete.
            AnalyticsEventDaoImpl.this.database.beginTransaction();
            try {
              supportSQLiteStatement.executeUpdateDelete();
              AnalyticsEventDaoImpl.this.database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              AnalyticsEventDaoImpl.this.database.endTransaction();
            } 
          }
        }, continuation);
  }
  
  /**
   * Blocking read of every row with a non-NULL eventType. There is no ORDER BY, so order is
   * whatever SQLite returns, and there is no LIMIT, so all typed rows are loaded into memory in
   * one list.
   */
  @Override
  public List<AnalyticsEvent> getTypedEvents() {
    RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM analytics_event WHERE eventType is not NULL", 0);
    // Room's check that this blocking read is not made from inside a suspending Room transaction
    // on the current thread.
    this.database.assertNotSuspendingTransaction();
    // Runs the query directly against the database, without copying the cursor and without a
    // cancellation signal.
    Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
    try {
      // Column positions are resolved once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema without any of these 36 names fails here before any
      // row is read.
      int siteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
      int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
      int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int customEventPropertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customEventProperties");
      int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
      int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
      int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      int subviewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subviewId");
      int subviewTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subviewTitle");
      int subviewLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subviewLevel");
      int linkMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkMethod");
      int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
      int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
      int resolvedVariablesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolvedVariables");
      int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
      int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
      int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
      int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
      int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusCode");
      int cardPositionInStreamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardPositionInStream");
      int streamLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamLength");
      int streamLengthVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamLengthVisible");
      int displayModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayMode");
      int cardInstanceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardInstanceId");
      int cardInstanceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardInstanceStatus");
      int cardPresentationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardPresentation");
      int cardViewStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardViewState");
      int userLocalTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userLocalTimestamp");
      int containerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerId");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int receivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedAt");
      int lastCardActiveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastCardActiveTime");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
      int expiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expires");
      int payloadMetadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payloadMetadata");
      // The list is presized to the cursor's row count, because each row becomes exactly one
      // event.
      ArrayList<AnalyticsEvent> arrayList = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String siteId = cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex);
        String eventName = cursor.isNull(eventNameIndex) ? null : cursor.getString(eventNameIndex);
        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
        String customEventPropertiesJson = cursor.isNull(customEventPropertiesIndex) ? null : cursor.getString(customEventPropertiesIndex);
        // The stored text, possibly null, goes straight to the converter. Whatever the converter
        // returns for null becomes the event's customEventProperties.
        Map<String, String> customEventProperties = this.converters.deserializeStringMap(customEventPropertiesJson);
        String identifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
        String eventType = cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex);
        String timestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
        Properties properties;
        // Rebuilds Properties only when at least one of its thirteen columns is non-NULL. This
        // mirrors bind, which writes thirteen NULLs for a missing Properties.
        if (cursor.isNull(subviewIdIndex) && cursor.isNull(subviewTitleIndex) && cursor.isNull(subviewLevelIndex) && cursor.isNull(linkMethodIndex) && cursor.isNull(urlIndex) && cursor.isNull(payloadIndex) && cursor.isNull(detailIndex) && cursor.isNull(resolvedVariablesIndex) && cursor.isNull(reasonIndex) && cursor.isNull(messageIndex) && cursor.isNull(sourceIndex) && cursor.isNull(pathIndex) && cursor.isNull(statusCodeIndex)) {
          properties = null;
        } else {
          String subviewId = cursor.isNull(subviewIdIndex) ? null : cursor.getString(subviewIdIndex);
          String subviewTitle = cursor.isNull(subviewTitleIndex) ? null : cursor.getString(subviewTitleIndex);
          // Each nullable integer column is boxed only when non-NULL, so an absent value stays
          // null instead of becoming 0.
          Integer subviewLevel = cursor.isNull(subviewLevelIndex) ? null : Integer.valueOf(cursor.getInt(subviewLevelIndex));
          String linkMethod = cursor.isNull(linkMethodIndex) ? null : cursor.getString(linkMethodIndex);
          String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
          String payloadJson = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
          Map<String, Object> payload = this.converters.deserializeObjectMap(payloadJson);
          String detail = cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex);
          String resolvedVariablesJson = cursor.isNull(resolvedVariablesIndex) ? null : cursor.getString(resolvedVariablesIndex);
          Map<String, String> resolvedVariables = this.converters.deserializeStringMap(resolvedVariablesJson);
          String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
          String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
          String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
          String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
          Integer statusCode = cursor.isNull(statusCodeIndex) ? null : Integer.valueOf(cursor.getInt(statusCodeIndex));
          properties = new Properties(subviewId, subviewTitle, subviewLevel, linkMethod, url, payload, detail, resolvedVariables, reason, message, source, path, statusCode);
        } 
        StreamContext streamContext;
        // The four stream columns follow the same rule: all NULL gives a null StreamContext, and
        // any value present builds one, with the NULL fields left null.
        if (cursor.isNull(cardPositionInStreamIndex) && cursor.isNull(streamLengthIndex) && cursor.isNull(streamLengthVisibleIndex) && cursor.isNull(displayModeIndex)) {
          streamContext = null;
        } else {
          Integer cardPositionInStream = cursor.isNull(cardPositionInStreamIndex) ? null : Integer.valueOf(cursor.getInt(cardPositionInStreamIndex));
          Integer streamLength = cursor.isNull(streamLengthIndex) ? null : Integer.valueOf(cursor.getInt(streamLengthIndex));
          Integer streamLengthVisible = cursor.isNull(streamLengthVisibleIndex) ? null : Integer.valueOf(cursor.getInt(streamLengthVisibleIndex));
          String displayMode = cursor.isNull(displayModeIndex) ? null : cursor.getString(displayModeIndex);
          streamContext = new StreamContext(cardPositionInStream, streamLength, streamLengthVisible, displayMode);
        } 
        CardContext cardContext;
        // Card context is rebuilt only if any of its four columns holds a value.
        if (cursor.isNull(cardInstanceIdIndex) && cursor.isNull(cardInstanceStatusIndex) && cursor.isNull(cardPresentationIndex) && cursor.isNull(cardViewStateIndex)) {
          cardContext = null;
        } else {
          String cardInstanceId = cursor.isNull(cardInstanceIdIndex) ? null : cursor.getString(cardInstanceIdIndex);
          String cardInstanceStatus = cursor.isNull(cardInstanceStatusIndex) ? null : cursor.getString(cardInstanceStatusIndex);
          String cardPresentation = cursor.isNull(cardPresentationIndex) ? null : cursor.getString(cardPresentationIndex);
          String cardViewState = cursor.isNull(cardViewStateIndex) ? null : cursor.getString(cardViewStateIndex);
          cardContext = new CardContext(cardInstanceId, cardInstanceStatus, cardPresentation, cardViewState);
        } 
        EventContext eventContext;
        // EventContext exists exactly when userLocalTimestamp is non-NULL, because that is its
        // only stored field.
        if (!cursor.isNull(userLocalTimestampIndex)) {
          String userLocalTimestamp = cursor.isNull(userLocalTimestampIndex) ? null : cursor.getString(userLocalTimestampIndex);
          eventContext = new EventContext(userLocalTimestamp);
        } else {
          eventContext = null;
        } 
        SdkContext sdkContext;
        // SdkContext likewise exists exactly when containerId is non-NULL.
        if (!cursor.isNull(containerIdIndex)) {
          String containerId = cursor.isNull(containerIdIndex) ? null : cursor.getString(containerIdIndex);
          sdkContext = new SdkContext(containerId);
        } else {
          sdkContext = null;
        } 
        CardMetadata cardMetadata;
        // The priority column is part of this all-NULL test. Because bind always writes a priority
        // when metadata is present, any event stored with metadata is read back with a non-null
        // CardMetadata.
        if (cursor.isNull(titleIndex) && cursor.isNull(receivedAtIndex) && cursor.isNull(lastCardActiveTimeIndex) && cursor.isNull(priorityIndex) && cursor.isNull(expiresIndex) && cursor.isNull(payloadMetadataIndex)) {
          cardMetadata = null;
        } else {
          String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
          String receivedAt = cursor.isNull(receivedAtIndex) ? null : cursor.getString(receivedAtIndex);
          String lastCardActiveTime = cursor.isNull(lastCardActiveTimeIndex) ? null : cursor.getString(lastCardActiveTimeIndex);
          int priority = cursor.getInt(priorityIndex);
          String expires = cursor.isNull(expiresIndex) ? null : cursor.getString(expiresIndex);
          String payloadMetadataJson = cursor.isNull(payloadMetadataIndex) ? null : cursor.getString(payloadMetadataIndex);
          // payloadMetadata is rebuilt through the object-map converter, the same one bind used
          // for column 36.
          Map<String, Object> payloadMetadata = this.converters.deserializeObjectMap(payloadMetadataJson);
          cardMetadata = new CardMetadata(title, receivedAt, lastCardActiveTime, priority, expires, payloadMetadata);
        } 
        // The ninth constructor argument is always null. No column stores that field, so it does
        // not survive a store-and-load cycle. Identifier, eventType and timestamp are passed last,
        // in that order.
        arrayList.add(new AnalyticsEvent(siteId, eventName, userId, properties, customEventProperties, streamContext, cardContext, eventContext, null, sdkContext, cardMetadata, identifier, eventType, timestamp));
      } 
      return arrayList;
    } finally {
      // Closing the cursor and releasing the query return both to Room. This also happens when a
      // missing column or a converter throws during mapping.
      cursor.close();
      roomSQLiteQuery.release();
    } 
  }
  
  /**
   * Blocking read of untyped rows only, with the same row-to-event mapping as getTypedEvents. It
   * returns at most 500 rows, taking those whose timestamp text sorts highest first. For example,
   * with 520 untyped rows it returns 500, and the 20 lowest-sorting rows are left out.
   */
  @Override
  public List<AnalyticsEvent> getUntypedEvents() {
    // SQLite sorts NULL below every value, so rows with a NULL timestamp come last and are the
    // first to fall outside the 500 limit. With no ties and no NULL timestamps, a call right after
    // deleteOldEvents returns every untyped row that remains.
    RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from analytics_event WHERE eventType is NULL ORDER BY timestamp DESC LIMIT 500", 0);
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
    try {
      // Columns are looked up by name exactly as in getTypedEvents. A missing column throws before
      // any row is mapped.
      int siteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
      int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
      int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int customEventPropertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customEventProperties");
      int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
      int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
      int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      int subviewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subviewId");
      int subviewTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subviewTitle");
      int subviewLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subviewLevel");
      int linkMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkMethod");
      int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
      int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
      int resolvedVariablesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolvedVariables");
      int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
      int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
      int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
      int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
      int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusCode");
      int cardPositionInStreamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardPositionInStream");
      int streamLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamLength");
      int streamLengthVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamLengthVisible");
      int displayModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayMode");
      int cardInstanceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardInstanceId");
      int cardInstanceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardInstanceStatus");
      int cardPresentationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardPresentation");
      int cardViewStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardViewState");
      int userLocalTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userLocalTimestamp");
      int containerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerId");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int receivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedAt");
      int lastCardActiveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastCardActiveTime");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
      int expiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expires");
      int payloadMetadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payloadMetadata");
      // Presized to the row count, which the LIMIT caps at 500.
      ArrayList<AnalyticsEvent> arrayList = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String siteId = cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex);
        String eventName = cursor.isNull(eventNameIndex) ? null : cursor.getString(eventNameIndex);
        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
        String customEventPropertiesJson = cursor.isNull(customEventPropertiesIndex) ? null : cursor.getString(customEventPropertiesIndex);
        Map<String, String> customEventProperties = this.converters.deserializeStringMap(customEventPropertiesJson);
        String identifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
        String eventType = cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex);
        String timestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
        Properties properties;
        // The same all-NULL rule as in getTypedEvents decides whether Properties, and the other
        // nested objects below, are null.
        if (cursor.isNull(subviewIdIndex) && cursor.isNull(subviewTitleIndex) && cursor.isNull(subviewLevelIndex) && cursor.isNull(linkMethodIndex) && cursor.isNull(urlIndex) && cursor.isNull(payloadIndex) && cursor.isNull(detailIndex) && cursor.isNull(resolvedVariablesIndex) && cursor.isNull(reasonIndex) && cursor.isNull(messageIndex) && cursor.isNull(sourceIndex) && cursor.isNull(pathIndex) && cursor.isNull(statusCodeIndex)) {
          properties = null;
        } else {
          String subviewId = cursor.isNull(subviewIdIndex) ? null : cursor.getString(subviewIdIndex);
          String subviewTitle = cursor.isNull(subviewTitleIndex) ? null : cursor.getString(subviewTitleIndex);
          Integer subviewLevel = cursor.isNull(subviewLevelIndex) ? null : Integer.valueOf(cursor.getInt(subviewLevelIndex));
          String linkMethod = cursor.isNull(linkMethodIndex) ? null : cursor.getString(linkMethodIndex);
          String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
          String payloadJson = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
          Map<String, Object> payload = this.converters.deserializeObjectMap(payloadJson);
          String detail = cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex);
          String resolvedVariablesJson = cursor.isNull(resolvedVariablesIndex) ? null : cursor.getString(resolvedVariablesIndex);
          Map<String, String> resolvedVariables = this.converters.deserializeStringMap(resolvedVariablesJson);
          String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
          String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
          String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
          String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
          Integer statusCode = cursor.isNull(statusCodeIndex) ? null : Integer.valueOf(cursor.getInt(statusCodeIndex));
          properties = new Properties(subviewId, subviewTitle, subviewLevel, linkMethod, url, payload, detail, resolvedVariables, reason, message, source, path, statusCode);
        } 
        StreamContext streamContext;
        if (cursor.isNull(cardPositionInStreamIndex) && cursor.isNull(streamLengthIndex) && cursor.isNull(streamLengthVisibleIndex) && cursor.isNull(displayModeIndex)) {
          streamContext = null;
        } else {
          Integer cardPositionInStream = cursor.isNull(cardPositionInStreamIndex) ? null : Integer.valueOf(cursor.getInt(cardPositionInStreamIndex));
          Integer streamLength = cursor.isNull(streamLengthIndex) ? null : Integer.valueOf(cursor.getInt(streamLengthIndex));
          Integer streamLengthVisible = cursor.isNull(streamLengthVisibleIndex) ? null : Integer.valueOf(cursor.getInt(streamLengthVisibleIndex));
          String displayMode = cursor.isNull(displayModeIndex) ? null : cursor.getString(displayModeIndex);
          streamContext = new StreamContext(cardPositionInStream, streamLength, streamLengthVisible, displayMode);
        } 
        CardContext cardContext;
        if (cursor.isNull(cardInstanceIdIndex) && cursor.isNull(cardInstanceStatusIndex) && cursor.isNull(cardPresentationIndex) && cursor.isNull(cardViewStateIndex)) {
          cardContext = null;
        } else {
          String cardInstanceId = cursor.isNull(cardInstanceIdIndex) ? null : cursor.getString(cardInstanceIdIndex);
          String cardInstanceStatus = cursor.isNull(cardInstanceStatusIndex) ? null : cursor.getString(cardInstanceStatusIndex);
          String cardPresentation = cursor.isNull(cardPresentationIndex) ? null : cursor.getString(cardPresentationIndex);
          String cardViewState = cursor.isNull(cardViewStateIndex) ? null : cursor.getString(cardViewStateIndex);
          cardContext = new CardContext(cardInstanceId, cardInstanceStatus, cardPresentation, cardViewState);
        } 
        EventContext eventContext;
        if (!cursor.isNull(userLocalTimestampIndex)) {
          String userLocalTimestamp = cursor.isNull(userLocalTimestampIndex) ? null : cursor.getString(userLocalTimestampIndex);
          eventContext = new EventContext(userLocalTimestamp);
        } else {
          eventContext = null;
        } 
        SdkContext sdkContext;
        if (!cursor.isNull(containerIdIndex)) {
          String containerId = cursor.isNull(containerIdIndex) ? null : cursor.getString(containerIdIndex);
          sdkContext = new SdkContext(containerId);
        } else {
          sdkContext = null;
        } 
        CardMetadata cardMetadata;
        // As in the typed read, a stored priority makes any event written with metadata come back
        // with a non-null CardMetadata.
        if (cursor.isNull(titleIndex) && cursor.isNull(receivedAtIndex) && cursor.isNull(lastCardActiveTimeIndex) && cursor.isNull(priorityIndex) && cursor.isNull(expiresIndex) && cursor.isNull(payloadMetadataIndex)) {
          cardMetadata = null;
        } else {
          String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
          String receivedAt = cursor.isNull(receivedAtIndex) ? null : cursor.getString(receivedAtIndex);
          String lastCardActiveTime = cursor.isNull(lastCardActiveTimeIndex) ? null : cursor.getString(lastCardActiveTimeIndex);
          int priority = cursor.getInt(priorityIndex);
          String expires = cursor.isNull(expiresIndex) ? null : cursor.getString(expiresIndex);
          String payloadMetadataJson = cursor.isNull(payloadMetadataIndex) ? null : cursor.getString(payloadMetadataIndex);
          Map<String, Object> payloadMetadata = this.converters.deserializeObjectMap(payloadMetadataJson);
          cardMetadata = new CardMetadata(title, receivedAt, lastCardActiveTime, priority, expires, payloadMetadata);
        } 
        // As in getTypedEvents, the ninth argument is always null, and eventType is null for every
        // row this query can return.
        arrayList.add(new AnalyticsEvent(siteId, eventName, userId, properties, customEventProperties, streamContext, cardContext, eventContext, null, sdkContext, cardMetadata, identifier, eventType, timestamp));
      } 
      return arrayList;
    } finally {
      // The cursor and the pooled query are released on both the normal and the exception path.
      cursor.close();
      roomSQLiteQuery.release();
    } 
  }
  
  /**
   * Delegates to the default body that AnalyticsDao supplies, passing this DAO as the receiver.
   */
  @Override
  public AnalyticsEventList getUntypedEventList() {
    return AnalyticsDao.DefaultImpls.getUntypedEventList(this);
  }
  
  /**
   * Same delegation, to AnalyticsDao's default body for the typed list.
   */
  @Override
  public AnalyticsEventList getTypedEventList() {
    return AnalyticsDao.DefaultImpls.getTypedEventList(this);
  }
  
  /**
   * Reports no type converters that must be supplied from outside. MapTypeConverters is created by
   * this class itself in the converters field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
