/*
 * Holds one network request measurement as a message with numbered fields: URL, HTTP method,
 * payload sizes, response code and content type, a start time, three microsecond timings, a client
 * error reason, custom attributes and performance sessions. Static setters write straight into the
 * instance they are given and set that field's bit in bitField0_, and the has-methods read those
 * bits back to tell a set field from a default one. A single default instance is built at class
 * load. newBuilder derives builders from it, and dynamicMethod answers generic requests by ordinal
 * with the schema, new instances, builders or the shared parser.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.List;

final public class NetworkRequestMetric extends ProtoMessage
{
   /**
    * Wire field numbers differ from the presence bits: URL is field 1 and bit 0x1, but HTTP
    * response code is field 5 and bit 0x20.
    */
   public static final int CLIENT_START_TIME_US_FIELD_NUMBER = 7;
   public static final int CUSTOM_ATTRIBUTES_FIELD_NUMBER = 12;
   /**
    * Shared by getDefaultInstance, getBuilderDefaultInstance, newBuilder and dynamicMethod; the
    * static setters change any instance passed to them in place, this one included.
    */
   private static final NetworkRequestMetric DEFAULT_INSTANCE;
   public static final int HTTP_METHOD_FIELD_NUMBER = 2;
   public static final int HTTP_RESPONSE_CODE_FIELD_NUMBER = 5;
   public static final int NETWORK_CLIENT_ERROR_REASON_FIELD_NUMBER = 11;
   /**
    * Created lazily in dynamicMethod case 6; volatile so a thread that sees it non-null also sees
    * a fully built parser.
    */
   private static volatile MessageParser PARSER = null;
   public static final int PERF_SESSIONS_FIELD_NUMBER = 13;
   public static final int REQUEST_PAYLOAD_BYTES_FIELD_NUMBER = 3;
   public static final int RESPONSE_CONTENT_TYPE_FIELD_NUMBER = 6;
   public static final int RESPONSE_PAYLOAD_BYTES_FIELD_NUMBER = 4;
   public static final int TIME_TO_REQUEST_COMPLETED_US_FIELD_NUMBER = 8;
   public static final int TIME_TO_RESPONSE_COMPLETED_US_FIELD_NUMBER = 10;
   public static final int TIME_TO_RESPONSE_INITIATED_US_FIELD_NUMBER = 9;
   public static final int URL_FIELD_NUMBER = 1;
   /**
    * Presence bits: 0x1 url, 0x2 httpMethod, 0x4 requestPayloadBytes, 0x8 responsePayloadBytes,
    * 0x10 networkClientErrorReason, 0x20 httpResponseCode, 0x40 responseContentType, 0x80
    * clientStartTimeUs, 0x100 timeToRequestCompletedUs, 0x200 timeToResponseInitiatedUs, 0x400
    * timeToResponseCompletedUs. Only clearResponseContentType clears a bit here.
    */
   private int bitField0_;
   private long clientStartTimeUs_;
   /**
    * Holds the caller's method number minus one; see setHttpMethod and getHttpMethod.
    */
   private int httpMethod_;
   private int httpResponseCode_;
   private int networkClientErrorReason_;
   private long requestPayloadBytes_;
   private long responsePayloadBytes_;
   private long timeToRequestCompletedUs_;
   private long timeToResponseCompletedUs_;
   private long timeToResponseInitiatedUs_;
   /**
    * Both collections start as shared empty values; addAllPerfSessions copies perfSessions_ before
    * its first write, and no method here writes customAttributes_.
    */
   private ProtoMapField customAttributes_ = ProtoMapField.EMPTY;
   private String url_ = "";
   private String responseContentType_ = "";
   private ProtoList perfSessions_ = ProtoArrayList.EMPTY;

   /**
    * Builds the default instance once at class load and registers it under this class with
    * ProtoMessage.
    */
   static
   {
      NetworkRequestMetric instance = new NetworkRequestMetric();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(NetworkRequestMetric.class, instance);
   }

   public static void setUrl(NetworkRequestMetric metric, String url)
   {
      // getClass() on a null url throws NullPointerException before the bit or the field changes,
      // so a null is never stored.
      url.getClass();
      metric.bitField0_ |= 1;
      metric.url_ = url;
   }

   public static NetworkRequestMetric getDefaultInstance()
   {
      return DEFAULT_INSTANCE;
   }

   public static void setHttpResponseCode(NetworkRequestMetric metric, int httpResponseCode)
   {
      metric.bitField0_ |= 0x20;
      metric.httpResponseCode_ = httpResponseCode;
   }

   public static void setNetworkClientErrorReason(NetworkRequestMetric metric)
   {
      // Takes no value from the caller: it always stores the number EnumUtils.toNumber returns for
      // 2.
      metric.networkClientErrorReason_ = EnumUtils.toNumber(2);
      metric.bitField0_ |= 0x10;
   }

   public static void setResponseContentType(NetworkRequestMetric metric, String responseContentType)
   {
      responseContentType.getClass();
      metric.bitField0_ |= 0x40;
      metric.responseContentType_ = responseContentType;
   }

   public static void setClientStartTimeUs(NetworkRequestMetric metric, long clientStartTimeUs)
   {
      metric.bitField0_ |= 0x80;
      metric.clientStartTimeUs_ = clientStartTimeUs;
   }

   public static void clearResponseContentType(NetworkRequestMetric metric)
   {
      // Clears bit 0x40 and puts back the default instance's value, so the field reads as if it
      // had never been set.
      metric.bitField0_ &= ~0x40;
      metric.responseContentType_ = DEFAULT_INSTANCE.responseContentType_;
   }

   public static void setTimeToRequestCompletedUs(NetworkRequestMetric metric, long timeToRequestCompletedUs)
   {
      metric.bitField0_ |= 0x100;
      metric.timeToRequestCompletedUs_ = timeToRequestCompletedUs;
   }

   public static void setTimeToResponseInitiatedUs(NetworkRequestMetric metric, long timeToResponseInitiatedUs)
   {
      metric.bitField0_ |= 0x200;
      metric.timeToResponseInitiatedUs_ = timeToResponseInitiatedUs;
   }

   public static void setRequestPayloadBytes(NetworkRequestMetric metric, long requestPayloadBytes)
   {
      metric.bitField0_ |= 4;
      metric.requestPayloadBytes_ = requestPayloadBytes;
   }

   public static void setTimeToResponseCompletedUs(NetworkRequestMetric metric, long timeToResponseCompletedUs)
   {
      metric.bitField0_ |= 0x400;
      metric.timeToResponseCompletedUs_ = timeToResponseCompletedUs;
   }

   public static void addAllPerfSessions(NetworkRequestMetric metric, List sessions)
   {
      ProtoList perfSessions = metric.perfSessions_;
      // copy the list first when it is still the shared immutable one
      if (!((AbstractProtoList) perfSessions).isMutable)
      {
         metric.perfSessions_ = ProtoMessage.mutableCopy(perfSessions);
      }

      // Appends to the list the metric now holds, which the check above turned into a mutable copy
      // if needed.
      AbstractProtoMessage.addAll(sessions, metric.perfSessions_);
   }

   public static void setHttpMethod(NetworkRequestMetric metric, int httpMethod)
   {
      // 0 is rejected with a NullPointerException. Any other value is stored minus one, so 3 is
      // kept as 2 and getHttpMethod reads it back as 3.
      if (httpMethod == 0)
      {
         throw null;
      }
      metric.httpMethod_ = httpMethod - 1;
      metric.bitField0_ |= 2;
   }

   public static void setResponsePayloadBytes(NetworkRequestMetric metric, long responsePayloadBytes)
   {
      metric.bitField0_ |= 8;
      metric.responsePayloadBytes_ = responsePayloadBytes;
   }

   /**
    * Returns the same object as getDefaultInstance.
    */
   public static NetworkRequestMetric getBuilderDefaultInstance()
   {
      return DEFAULT_INSTANCE;
   }

   public static NetworkRequestMetricBuilder newBuilder()
   {
      return (NetworkRequestMetricBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public long getClientStartTimeUs()
   {
      return this.clientStartTimeUs_;
   }

   public int getHttpMethod()
   {
      int number = this.httpMethod_;
      // stored numbers 0..9 map to methods 1..10, anything else to the first method
      int method = number >= 0 && number <= 9 ? number + 1 : 0;
      // Example: a stored 2 gives 3, while a stored -1 or 12 gives 0 and then falls back to 1.
      return method != 0 ? method : 1;
   }

   public int getHttpResponseCode()
   {
      return this.httpResponseCode_;
   }

   public ProtoList getPerfSessionsList()
   {
      return this.perfSessions_;
   }

   public long getRequestPayloadBytes()
   {
      return this.requestPayloadBytes_;
   }

   public long getResponsePayloadBytes()
   {
      return this.responsePayloadBytes_;
   }

   public long getTimeToRequestCompletedUs()
   {
      return this.timeToRequestCompletedUs_;
   }

   public long getTimeToResponseCompletedUs()
   {
      return this.timeToResponseCompletedUs_;
   }

   public long getTimeToResponseInitiatedUs()
   {
      return this.timeToResponseInitiatedUs_;
   }

   public String getUrl()
   {
      return this.url_;
   }

   /**
    * Each has-method tests one presence bit; here 128 is the 0x80 that setClientStartTimeUs sets.
    */
   public boolean hasClientStartTimeUs()
   {
      boolean isSet;
      if ((this.bitField0_ & 128) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   public boolean hasHttpMethod()
   {
      boolean isSet;
      if ((this.bitField0_ & 2) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   /**
    * 32 is bit 0x20, the one setHttpResponseCode sets.
    */
   public boolean hasHttpResponseCode()
   {
      boolean isSet;
      if ((this.bitField0_ & 32) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   public boolean hasRequestPayloadBytes()
   {
      boolean isSet;
      if ((this.bitField0_ & 4) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   public boolean hasResponsePayloadBytes()
   {
      boolean isSet;
      if ((this.bitField0_ & 8) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   public boolean hasTimeToRequestCompletedUs()
   {
      boolean isSet;
      if ((this.bitField0_ & 256) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   public boolean hasTimeToResponseCompletedUs()
   {
      boolean isSet;
      if ((this.bitField0_ & 1024) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   public boolean hasTimeToResponseInitiatedUs()
   {
      boolean isSet;
      if ((this.bitField0_ & 512) != 0)
      {
         isSet = true;
      }
      else
      {
         isSet = false;
      }

      return isSet;
   }

   /**
    * Dispatches on the ordinal of the requested operation. 0 returns the byte 1, 1 returns null, 2
    * the field schema, 3 a fresh empty message, 4 a new builder, 5 the default instance and 6 the
    * shared parser. Any other ordinal throws UnsupportedOperationException.
    */
   @Override
   public final Object dynamicMethod(MethodToInvoke2 method)
   {
      switch (method.ordinal())
      {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         // Entries are positional: bitField0_ first, then the fields in field-number order. The
         // HTTP method and error reason names are each followed by their verifier,
         // customAttributes_ by its name converter and perfSessions_ by its element class.
         Object[] objects = new Object[]{"bitField0_", "url_", "httpMethod_", Type.HTTP_METHOD_VERIFIER, "requestPayloadBytes_", "responsePayloadBytes_", "httpResponseCode_", "responseContentType_", "clientStartTimeUs_", "timeToRequestCompletedUs_", "timeToResponseInitiatedUs_", "timeToResponseCompletedUs_", "networkClientErrorReason_", Type.NETWORK_CLIENT_ERROR_REASON_VERIFIER, "customAttributes_", CustomAttributeNames.ATTRIBUTE_NAME_CONVERTER, "perfSessions_", PerfSession.class};
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new NetworkRequestMetric();
      case 4:
         return new NetworkRequestMetricBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking: the second read inside the lock stops two threads that both saw
         // null from each creating and publishing a parser.
         MessageParser parser = PARSER;
         if (parser == null)
         {
            synchronized (NetworkRequestMetric.class)
            {
               parser = PARSER;
               if (parser == null)
               {
                  parser = new ParserImpl();
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }
}
