/*
 * Retrofit converter factory that, for any body type, asks one shared Gson instance for a type
 * adapter and wraps it in a request or response converter. Both factory methods use the same Gson
 * held in the field, so its configuration (naming, null handling, registered adapters) governs
 * every body in both directions.
 */
package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson to read and write data.
 *
 * This converter assumes that it can handle all types.
 */
public final class GsonConverterFactory extends Converter.Factory {

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  /**
   * Static shortcut for the constructor that passes the given Gson straight through.
   */
  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                        Retrofit retrofit) {
    // The adapter is looked up once, when Retrofit builds the converter for a method, not on each
    // call; TypeToken.get keeps generic arguments such as List<User> intact.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
