/*
 * Immutable pair of a cell type and a character, used as a value: equality and hash depend on both
 * fields and on nothing else.
 */
package com.welbetec.jen.wordwar.model;

public final class LetterInfo
{
    public enum CellType
    {
        NORMAL,
        EMPTY,
        HIGHLIGHTED,
        KEYBOARD;

        private CellType()
        {
        }
    }

    public static final Character SPACE = ' ';
    public static final Character DASH = '-';

    private final CellType type;

    private final Character character;

    public LetterInfo(CellType type, Character chr)
    {
        this.type = type;
        this.character = chr;
    }

    public final LetterInfo.CellType getType()
    {
        return this.type;
    }

    public final Character getCharacter()
    {
        return this.character;
    }

    /**
     * Mixes character, then type, with the usual 31 multiplier, counting a null field as 0, so
     * objects equal by equals always hash alike.
     */
    @Override
    public final int hashCode()
    {
        int result = 1;
        result = 31 * result + ((this.character == null) ? 0 : this.character.hashCode());
        result = 31 * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        LetterInfo other = (LetterInfo) obj;
        // Characters compare by value through equals, so two separately boxed 'A' values match;
        // null matches only null.
        if (this.character == null)
        {
            if (other.character != null) return false;
        }
        else if (!this.character.equals(other.character)) return false;
        if (this.type != other.type) return false;
        return true;
    }

    @Override
    public final String toString()
    {
        return "LetterInfo [type=" + type + ", character=" + character + "]";
    }
}
