package app.net.http;

/**
 * Has no fields, so Gson ignores every key in the response and only checks that it is a JSON
 * object.
 */
public class Item{




    public Item() {
    }
}
