/*
 * Plain holder for one row of language-key data, with an id, a number, a code and a name, filled
 * through setters and read back by name and number.
 */
package app.galmero;

public class LanguageKey {
    private int id;
    private int number;
    private String code;
    private String name;

    public String getName(){
        return name;
    }

    public int getNumber(){
        return number;
    }

    public void setCode(String code){
        this.code = code;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setNumber(int number){
        this.number = number;
    }
}
