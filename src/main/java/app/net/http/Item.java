package app.net.http;

/**
 * The backend's answer for an item: Gson fills url, the address of the page the shell shows, and
 * ignores every other key.
 */
public class Item{
    public String url;




    public Item() {
    }
}
