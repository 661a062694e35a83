/*
 * Converts between flat maps and JSON objects for the request classes. parseResponse reduces any
 * JSON object to three string entries, code, message and data, accepting several key spellings a
 * server may use; a missing key becomes "" and invalid JSON returns null, which callers treat as
 * an error.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
   public JsonUtils() {
   }

   /**
    * Returns "{}" for a null map, and "" if JSONObject.put rejects an entry, such as a non-finite
    * double like NaN.
    */
   public static String toJsonString(Map<String, Object> map) {
      try {
         JSONObject jsonObject = new JSONObject();
         if (map != null) {
            Iterator iter = map.entrySet().iterator();

            while(iter.hasNext()) {
               Entry entry = (Entry)iter.next();
               jsonObject.put((String)entry.getKey(), entry.getValue());
            }
         }

         return jsonObject.toString();
      } catch (JSONException e) {
         e.printStackTrace();
         return "";
      }
   }

   public static Map parseJson(String json) {
      return parseResponse(json);
   }

   public static Map<String, String> parseResponse(String json) {
      try {
         JSONObject object = new JSONObject(json);
         Map<String, String> result = new HashMap();
         // later keys take precedence over earlier ones
         String code = object.has("code") ? object.getString("code") : "";
         code = object.has("return_code") ? object.getString("return_code") : code;
         code = object.has("resultCode") ? object.getString("resultCode") : code;
         String message = object.has("msg") ? object.getString("msg") : "";
         message = object.has("message") ? object.getString("message") : message;
         message = object.has("return_message") ? object.getString("return_message") : message;
         message = object.has("resultMsg") ? object.getString("resultMsg") : message;
         message = object.has("error") ? object.getString("error") : message;
         // getString coerces non-string values, so a nested data object becomes its JSON text and
         // a number such as 5 becomes "5".
         String data = object.has("data") ? object.getString("data") : "";
         result.put("code", code);
         result.put("message", message);
         result.put("data", data);
         return result;
      } catch (JSONException e) {
         // Invalid JSON or a top-level array returns null rather than throwing.
         return null;
      }
   }
}
