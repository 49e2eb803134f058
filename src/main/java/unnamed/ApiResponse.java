package unnamed;

import retrofit2.Response;

/** A whole HTTP response (status, headers, body): hands on to Retrofit's Response. */
public final class ApiResponse<T> {
    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public Response<T> response() {
        return response;
    }
}
