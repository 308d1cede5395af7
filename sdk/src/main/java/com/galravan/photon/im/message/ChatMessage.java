/*
 * A protobuf-lite chat message that holds sender and recipient strings, an id, a time, a mention
 * type and mention list, exactly one of seven payload kinds, and two string-to-string maps.
 * Callers build it through Builder, whose methods copy the instance on write and then call the
 * private setters. writeTo and getSerializedSize walk the same fields in ascending field-number
 * order and skip default values. dynamicMethod is the single entry point the protobuf runtime
 * calls to create, freeze, merge, parse and supply the parser. A static block creates the shared
 * frozen default instance.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Map;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage,ChatMessage.Builder>implements ChatMessageOrBuilder{
/**
 * Every string field starts as "" rather than null, so later isEmpty checks and writes never
 * dereference null.
 */
private ChatMessage(){
id_="";
fr_="";
to_="";
atList_=GeneratedMessageLite.emptyProtobufList();
}
private int bitField0_;
/**
 * Holds the number of the active payload, 1 to 7, or 0 when none is set, so it always matches the
 * DataCase number of the object stored in data_.
 */
public int dataCase_=0;
// payload of the oneof selected by dataCase_
public java.lang.Object data_;
public enum DataCase implements com.google.protobuf.Internal.EnumLite{
RAW(1),
TEXT(2),
IMAGE(3),
AUDIO(4),
VIDEO(5),
FILE(6),
LOCATION(7),
DATA_NOT_SET(0);
private final int number;
private DataCase(int value){this.number=value;}
/**
 * Maps a wire number to its payload case and returns null for any number outside 0..7.
 */
public static DataCase forNumber(int value){
switch(value){
case 1:return RAW;
case 2:return TEXT;
case 3:return IMAGE;
case 4:return AUDIO;
case 5:return VIDEO;
case 6:return FILE;
case 7:return LOCATION;
case 0:return DATA_NOT_SET;
default:return null;
}
}
public int getNumber(){
return this.number;
}}

/**
 * Values of the mention mode kept in atType_; UNRECOGNIZED carries -1 and is not returned by
 * forNumber.
 */
public enum AtType implements Internal.EnumLite{
AtTypeDefault(0),
AtTypeNotAll(1),
AtTypeAll(2),
UNRECOGNIZED(-1),
;

/**
 * Lookup object for protobuf runtime code that resolves enum numbers; it only delegates to
 * forNumber.
 */
private static final Internal.EnumLiteMap<AtType>internalValueMap=
new Internal.EnumLiteMap<AtType>(){
public AtType findValueByNumber(int number){
return AtType.forNumber(number);
}
};

private final int value;

public final int getNumber(){
return value;
}

public static AtType forNumber(int value){
switch(value){
case 0:return AtTypeDefault;
case 1:return AtTypeNotAll;
case 2:return AtTypeAll;
default:return null;
}
}

private AtType(int value){
this.value=value;
}
}

public static final int ID_FIELD_NUMBER=51;
public java.lang.String id_;
private void setId(
java.lang.String value){
// Rejects null explicitly because proto3 strings have no null state and "" already means unset.
if(value==null){
throw new NullPointerException();
}

id_=value;
}

public static final int TIME_FIELD_NUMBER=52;
public long time_;
private void setTime(long value){

time_=value;
}

public static final int FR_FIELD_NUMBER=53;
public java.lang.String fr_;
private void setFr(
java.lang.String value){
if(value==null){
throw new NullPointerException();
}

fr_=value;
}

public static final int TO_FIELD_NUMBER=54;
public java.lang.String to_;
private void setTo(
java.lang.String value){
if(value==null){
throw new NullPointerException();
}

to_=value;
}

public static final int ATTYPE_FIELD_NUMBER=55;
public int atType_;
/**
 * Stores only the enum number, so a value read from the wire that forNumber does not know stays as
 * a raw int.
 */
private void setAtType(AtType value){
if(value==null){
throw new NullPointerException();
}
atType_=value.getNumber();

}

public static final int ATLIST_FIELD_NUMBER=56;
public com.google.protobuf.Internal.ProtobufList<java.lang.String>atList_;
/**
 * Lists start as the shared immutable empty list, so the first add must swap in a private mutable
 * copy.
 */
private void ensureAtListIsMutable(){
if(!atList_.isModifiable()){
atList_=
GeneratedMessageLite.mutableCopy(atList_);
}
}
private void addAllAtList(
java.lang.Iterable<java.lang.String>values){
ensureAtListIsMutable();
com.google.protobuf.AbstractMessageLite.addAll(
values,atList_);
}

public static final int RAW_FIELD_NUMBER=1;
private void setRaw(PayloadEnvelope value){
// Calling getClass on null throws NullPointerException, so a null payload is rejected before data_
// or dataCase_ changes.
value.getClass();
data_=value;
// Setting the case after storing data_ replaces any earlier payload; for example setText followed
// by setImage leaves dataCase_ at 3 and the text is gone.
dataCase_=1;
}

public static final int TEXT_FIELD_NUMBER=2;
private void setText(TextContent value){
value.getClass();
data_=value;
dataCase_=2;
}

public static final int IMAGE_FIELD_NUMBER=3;
private void setImage(MediaInfo value){
value.getClass();
data_=value;
dataCase_=3;
}

public static final int AUDIO_FIELD_NUMBER=4;
private void setAudio(MediaFile value){
value.getClass();
data_=value;
dataCase_=4;
}

public static final int VIDEO_FIELD_NUMBER=5;
private void setVideo(VideoContent value){
value.getClass();
data_=value;
dataCase_=5;
}

public static final int FILE_FIELD_NUMBER=6;
private void setFile(FileInfo value){
value.getClass();
data_=value;
dataCase_=6;
}

public static final int LOCATION_FIELD_NUMBER=7;
private void setLocation(Location value){
value.getClass();
data_=value;
dataCase_=7;
}

public static final int EXTRA_FIELD_NUMBER=100;
/**
 * Holder class that builds the map-entry codec only on first use, with "" as the default key and
 * value.
 */
static final class ExtraDefaultEntryHolder{
static final com.google.protobuf.MapEntryLite<
java.lang.String,java.lang.String>defaultEntry=
com.google.protobuf.MapEntryLite
.<java.lang.String,java.lang.String>newDefaultInstance(
com.google.protobuf.WireFormat.FieldType.STRING,
"",
com.google.protobuf.WireFormat.FieldType.STRING,
"");
}
public com.google.protobuf.MapFieldLite<
java.lang.String,java.lang.String>extra_=
com.google.protobuf.MapFieldLite.emptyMapField();
/**
 * Same copy-on-first-write rule as the list: the empty map field is shared and must not be changed
 * in place.
 */
private Map<java.lang.String,java.lang.String>getMutableExtraMap(){
if(!extra_.isMutable()){
extra_=extra_.mutableCopy();
}
return extra_;
}

public static final int INTEREXTRA_FIELD_NUMBER=101;
static final class InterExtraDefaultEntryHolder{
static final com.google.protobuf.MapEntryLite<
java.lang.String,java.lang.String>defaultEntry=
com.google.protobuf.MapEntryLite
.<java.lang.String,java.lang.String>newDefaultInstance(
com.google.protobuf.WireFormat.FieldType.STRING,
"",
com.google.protobuf.WireFormat.FieldType.STRING,
"");
}
public com.google.protobuf.MapFieldLite<
java.lang.String,java.lang.String>interExtra_=
com.google.protobuf.MapFieldLite.emptyMapField();
private Map<java.lang.String,java.lang.String>getMutableInterExtraMap(){
if(!interExtra_.isMutable()){
interExtra_=interExtra_.mutableCopy();
}
return interExtra_;
}

/**
 * Only the payload whose number matches dataCase_ is written, so at most one of fields 1 to 7
 * reaches the output.
 */
public final void writeTo(CodedOutputStream output)throws IOException{
if(dataCase_==1){
output.writeMessage(1,(PayloadEnvelope)data_);
}
if(dataCase_==2){
output.writeMessage(2,(TextContent)data_);
}
if(dataCase_==3){
output.writeMessage(3,(MediaInfo)data_);
}
if(dataCase_==4){
output.writeMessage(4,(MediaFile)data_);
}
if(dataCase_==5){
output.writeMessage(5,(VideoContent)data_);
}
if(dataCase_==6){
output.writeMessage(6,(FileInfo)data_);
}
if(dataCase_==7){
output.writeMessage(7,(Location)data_);
}
// Fields equal to their default are omitted, which is why an empty id and an absent id parse back
// the same way.
if(!id_.isEmpty()){
output.writeString(51,id_);
}
if(time_!=0L){
output.writeInt64(52,time_);
}
if(!fr_.isEmpty()){
output.writeString(53,fr_);
}
if(!to_.isEmpty()){
output.writeString(54,to_);
}
if(atType_!=AtType.AtTypeDefault.getNumber()){
output.writeEnum(55,atType_);
}
// Each mention string becomes its own tagged field 56, not one packed block.
for(int i=0;i<atList_.size();i++){
output.writeString(56,atList_.get(i));
}
// Each map entry is written as a nested message under field 100 containing a key and a value.
for(Map.Entry<java.lang.String,java.lang.String>entry:extra_.entrySet()){
ExtraDefaultEntryHolder.defaultEntry.serializeTo(output,100,entry.getKey(),entry.getValue());
}
for(Map.Entry<java.lang.String,java.lang.String>entry:interExtra_.entrySet()){
InterExtraDefaultEntryHolder.defaultEntry.serializeTo(output,101,entry.getKey(),entry.getValue());
}
}

public final int getSerializedSize(){
// memoizedSerializedSize starts at -1; any other value is reused without recounting the fields.
int size=memoizedSerializedSize;
if(size!=-1){
return size;
}
size=0;
if(dataCase_==1){
size+=CodedOutputStream.computeMessageSize(1,(PayloadEnvelope)data_);
}
if(dataCase_==2){
size+=CodedOutputStream.computeMessageSize(2,(TextContent)data_);
}
if(dataCase_==3){
size+=CodedOutputStream.computeMessageSize(3,(MediaInfo)data_);
}
if(dataCase_==4){
size+=CodedOutputStream.computeMessageSize(4,(MediaFile)data_);
}
if(dataCase_==5){
size+=CodedOutputStream.computeMessageSize(5,(VideoContent)data_);
}
if(dataCase_==6){
size+=CodedOutputStream.computeMessageSize(6,(FileInfo)data_);
}
if(dataCase_==7){
size+=CodedOutputStream.computeMessageSize(7,(Location)data_);
}
if(!id_.isEmpty()){
size+=CodedOutputStream.computeStringSize(51,id_);
}
if(time_!=0L){
size+=CodedOutputStream.computeInt64Size(52,time_);
}
if(!fr_.isEmpty()){
size+=CodedOutputStream.computeStringSize(53,fr_);
}
if(!to_.isEmpty()){
size+=CodedOutputStream.computeStringSize(54,to_);
}
if(atType_!=AtType.AtTypeDefault.getNumber()){
size+=CodedOutputStream.computeEnumSize(55,atType_);
}
int dataSize=0;
// String lengths are summed without tags here, and the tags are added once per element below. For
// example ["ab","c"] gives 3+2=5 bytes of data plus 2*2 tag bytes, so 9.
for(int i=0;i<atList_.size();i++){
dataSize+=CodedOutputStream.computeStringSizeNoTag(atList_.get(i));
}
// each atList element carries a two-byte tag (field 56)
size+=dataSize+2*atList_.size();
for(Map.Entry<java.lang.String,java.lang.String>entry:extra_.entrySet()){
size+=ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100,entry.getKey(),entry.getValue());
}
for(Map.Entry<java.lang.String,java.lang.String>entry:interExtra_.entrySet()){
size+=InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101,entry.getKey(),entry.getValue());
}
// Caching the total lets later calls return at once, so the fields are expected not to change
// afterwards.
memoizedSerializedSize=size;
return size;
}

public static Builder newBuilder(){
return
DEFAULT_INSTANCE.toBuilder();
}
public static final class Builder extends
GeneratedMessageLite.Builder<
ChatMessage,Builder>implements
ChatMessageOrBuilder{
// Construct using ChatMessage.newBuilder()
private Builder(){
super(DEFAULT_INSTANCE);
}

public Builder setId(
java.lang.String value){
// copyOnWrite makes the builder's instance private before the setter changes it, so messages built
// earlier are unaffected.
copyOnWrite();
instance.setId(value);
return this;
}

public Builder setTime(long value){
copyOnWrite();
instance.setTime(value);
return this;
}

public Builder setFr(
java.lang.String value){
copyOnWrite();
instance.setFr(value);
return this;
}

public Builder setTo(
java.lang.String value){
copyOnWrite();
instance.setTo(value);
return this;
}

public Builder setAtType(AtType value){
copyOnWrite();
instance.setAtType(value);
return this;
}

/**
 * Appends to the existing mention list rather than replacing it.
 */
public Builder addAllAtList(
Iterable<String>values){
copyOnWrite();
instance.addAllAtList(values);
return this;
}

/**
 * Each payload setter here replaces any other payload previously set on the builder.
 */
public Builder setRaw(PayloadEnvelope value){
copyOnWrite();
instance.setRaw(value);
return this;
}

public Builder setText(TextContent value){
copyOnWrite();
instance.setText(value);
return this;
}

public Builder setImage(MediaInfo value){
copyOnWrite();
instance.setImage(value);
return this;
}

public Builder setAudio(MediaFile value){
copyOnWrite();
instance.setAudio(value);
return this;
}

public Builder setVideo(VideoContent value){
copyOnWrite();
instance.setVideo(value);
return this;
}

public Builder setFile(FileInfo value){
copyOnWrite();
instance.setFile(value);
return this;
}

public Builder setLocation(Location value){
copyOnWrite();
instance.setLocation(value);
return this;
}

/**
 * putAll overwrites values for keys already present and keeps the other entries.
 */
public Builder putAllExtra(
java.util.Map<java.lang.String,java.lang.String>values){
copyOnWrite();
instance.getMutableExtraMap().putAll(values);
return this;
}

public Builder putAllInterExtra(
java.util.Map<java.lang.String,java.lang.String>values){
copyOnWrite();
instance.getMutableInterExtraMap().putAll(values);
return this;
}

}
/**
 * The protobuf-lite runtime calls this with a MethodToInvoke value in place of separate overridden
 * methods; cases that are not handled throw UnsupportedOperationException.
 */
@java.lang.Override
@java.lang.SuppressWarnings({"unchecked","fallthrough"})
protected final java.lang.Object dynamicMethod(
MethodToInvoke method,
java.lang.Object arg0,java.lang.Object arg1){
switch(method){
case NEW_MUTABLE_INSTANCE:{
return new ChatMessage();
}
case IS_INITIALIZED:{
return DEFAULT_INSTANCE;
}
// Freezes the list and both maps so the instance can be shared. The static block relies on this
// for DEFAULT_INSTANCE.
case MAKE_IMMUTABLE:{
atList_.makeImmutable();
extra_.makeImmutable();
interExtra_.makeImmutable();
return null;
}
case NEW_BUILDER:{
return new Builder();
}
// Combines this message with other using the given visitor, field by field; each scalar passes a
// "has value" flag computed from its non-default state.
case VISIT:{
Visitor visitor=(Visitor)arg0;
ChatMessage other=(ChatMessage)arg1;
id_=visitor.visitString(!id_.isEmpty(),id_,!other.id_.isEmpty(),other.id_);
time_=visitor.visitLong(time_!=0L,time_,other.time_!=0L,other.time_);
fr_=visitor.visitString(!fr_.isEmpty(),fr_,!other.fr_.isEmpty(),other.fr_);
to_=visitor.visitString(!to_.isEmpty(),to_,!other.to_.isEmpty(),other.to_);
atType_=visitor.visitInt(atType_!=0,atType_,other.atType_!=0,other.atType_);
atList_=visitor.visitList(atList_,other.atList_);
extra_=visitor.visitMap(extra_,other.extra_);
interExtra_=visitor.visitMap(interExtra_,other.interExtra_);
// Dispatches on the other message's case, so its payload is visited only when it has one; with
// DATA_NOT_SET the visitor is only told whether this side has a payload.
switch(DataCase.forNumber(other.dataCase_)){
case RAW:
data_=visitor.visitOneofMessage(dataCase_==1,data_,other.data_);
break;
case TEXT:
data_=visitor.visitOneofMessage(dataCase_==2,data_,other.data_);
break;
case IMAGE:
data_=visitor.visitOneofMessage(dataCase_==3,data_,other.data_);
break;
case AUDIO:
data_=visitor.visitOneofMessage(dataCase_==4,data_,other.data_);
break;
case VIDEO:
data_=visitor.visitOneofMessage(dataCase_==5,data_,other.data_);
break;
case FILE:
data_=visitor.visitOneofMessage(dataCase_==6,data_,other.data_);
break;
case LOCATION:
data_=visitor.visitOneofMessage(dataCase_==7,data_,other.data_);
break;
case DATA_NOT_SET:
visitor.visitOneofNotSet(dataCase_!=0);
break;
default:
break;
}
// For a merge, a set case on the other message wins, and an unset one leaves this message's case
// unchanged.
if(visitor==GeneratedMessageLite.MergeFromVisitor.INSTANCE){
if(other.dataCase_!=0){
dataCase_=other.dataCase_;
}
bitField0_|=other.bitField0_;
}
return this;
}
case MERGE_FROM_STREAM:{
CodedInputStream input=(CodedInputStream)arg0;
ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite)arg1;
try{
boolean done=false;
while(!done){
// Each tag is the field number times 8 plus the wire type. For example 410 is 51*8+2, a
// length-delimited id, and 416 is 52*8+0, a varint time.
int tag=input.readTag();
switch(tag){
// Tag 0 marks the end of input.
case 0:
done=true;
break;
case 10:{
PayloadEnvelope.Builder subBuilder=null;
// If the same payload type is already present, it is kept so the new bytes merge into it instead
// of replacing it.
if(dataCase_==1){
subBuilder=((PayloadEnvelope)data_).toBuilder();
}
// The parsed message replaces data_ at first; the merge below then layers it on top of the earlier
// value.
data_=input.readMessage(PayloadEnvelope.parser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((PayloadEnvelope)data_);
data_=subBuilder.buildPartial();
}
// Set last, so a different earlier payload is discarded even though its object was not merged.
dataCase_=1;
break;
}
case 18:{
TextContent.Builder subBuilder=null;
if(dataCase_==2){
subBuilder=((TextContent)data_).toBuilder();
}
data_=input.readMessage(TextContent.parser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((TextContent)data_);
data_=subBuilder.buildPartial();
}
dataCase_=2;
break;
}
case 26:{
MediaInfo.Builder subBuilder=null;
if(dataCase_==3){
subBuilder=((MediaInfo)data_).toBuilder();
}
data_=input.readMessage(MediaInfo.parser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((MediaInfo)data_);
data_=subBuilder.buildPartial();
}
dataCase_=3;
break;
}
case 34:{
MediaFile.Builder subBuilder=null;
if(dataCase_==4){
subBuilder=((MediaFile)data_).toBuilder();
}
data_=input.readMessage(MediaFile.parser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((MediaFile)data_);
data_=subBuilder.buildPartial();
}
dataCase_=4;
break;
}
case 42:{
VideoContent.Builder subBuilder=null;
if(dataCase_==5){
subBuilder=((VideoContent)data_).toBuilder();
}
data_=input.readMessage(VideoContent.parser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((VideoContent)data_);
data_=subBuilder.buildPartial();
}
dataCase_=5;
break;
}
case 50:{
FileInfo.Builder subBuilder=null;
if(dataCase_==6){
subBuilder=((FileInfo)data_).toBuilder();
}
data_=input.readMessage(FileInfo.parser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((FileInfo)data_);
data_=subBuilder.buildPartial();
}
dataCase_=6;
break;
}
case 58:{
Location.Builder subBuilder=null;
if(dataCase_==7){
subBuilder=((Location)data_).toBuilder();
}
// Location is read through getParser while the other payload types use parser().
data_=input.readMessage(Location.getParser(),extensionRegistry);
if(subBuilder!=null){
subBuilder.mergeFrom((Location)data_);
data_=subBuilder.buildPartial();
}
dataCase_=7;
break;
}
case 410:
id_=input.readStringRequireUtf8();
break;
case 416:
time_=input.readInt64();
break;
case 426:
fr_=input.readStringRequireUtf8();
break;
case 434:
to_=input.readStringRequireUtf8();
break;
case 440:
// readEnum returns the raw number, so values unknown to AtType are kept unchanged.
atType_=input.readEnum();
break;
// Tag 450 is 56*8+2. Each occurrence appends one mention, so repeated fields add up in arrival
// order.
case 450:{
java.lang.String s=input.readStringRequireUtf8();
if(!atList_.isModifiable()){
atList_=GeneratedMessageLite.mutableCopy(atList_);
}
atList_.add(s);
break;
}
// Tag 802 is 100*8+2. parseInto reads one key/value entry, and a later entry with the same key
// replaces the earlier value.
case 802:
if(!extra_.isMutable()){
extra_=extra_.mutableCopy();
}
ExtraDefaultEntryHolder.defaultEntry.parseInto(extra_,input,extensionRegistry);
break;
case 810:
if(!interExtra_.isMutable()){
interExtra_=interExtra_.mutableCopy();
}
InterExtraDefaultEntryHolder.defaultEntry.parseInto(interExtra_,input,extensionRegistry);
break;
// Unknown fields are skipped; skipField returns false for an end-group tag, which also ends the
// loop.
default:
if(!input.skipField(tag)){
done=true;
}
break;
}
}
}catch(InvalidProtocolBufferException e){
// Parse errors are wrapped in a RuntimeException carrying the partly filled message.
throw new RuntimeException(e.setUnfinishedMessage(this));
}catch(IOException e){
// Plain I/O failures are turned into InvalidProtocolBufferException so callers see one error type.
throw new RuntimeException(
new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
}
}
// fall through
case GET_DEFAULT_INSTANCE:{
return DEFAULT_INSTANCE;
}
// Double-checked locking: the volatile PARSER is read once without the lock, then checked again
// inside it, so only one parser is created.
case GET_PARSER:{
com.google.protobuf.Parser<ChatMessage>parser=PARSER;
if(parser==null){
synchronized(ChatMessage.class){
parser=PARSER;
if(parser==null){
parser=
new DefaultInstanceBasedParser<ChatMessage>(
DEFAULT_INSTANCE);
PARSER=parser;
}}}
return parser;}
}
throw new UnsupportedOperationException();
}

/**
 * Shared frozen instance that every builder starts from and that getDefaultInstance returns.
 */
private static final ChatMessage DEFAULT_INSTANCE;

public static ChatMessage getDefaultInstance(){
return DEFAULT_INSTANCE;
}

/**
 * Returns the parser held by the default instance; the runtime reaches it through GET_PARSER.
 */
public static Parser<ChatMessage> parser(){
return DEFAULT_INSTANCE.getParserForType();
}

private static volatile com.google.protobuf.Parser<ChatMessage>PARSER;
static{
// The instance is created and assigned before makeImmutable, and freezing runs the MAKE_IMMUTABLE
// case on its empty list and maps.
ChatMessage defaultInstance=new ChatMessage();
DEFAULT_INSTANCE=defaultInstance;
defaultInstance.makeImmutable();
}
}
